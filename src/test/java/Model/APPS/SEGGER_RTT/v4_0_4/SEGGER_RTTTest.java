/*
 * Checks the SEGGER_RTT APP against the host API in ifx.davex: its metadata, the CPU APP it
 * requires per device family, the link between the retarget box and the printf buffer size, the
 * files it generates, and its by-name dispatch. Each test builds a fresh APP over a new temporary
 * output folder. generate and copy write for the APP created last, so each test creates its APP
 * before calling the static generateFiles.
 */
package Model.APPS.SEGGER_RTT.v4_0_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ifx.davex.app.manifest.AppManifest;
import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.MRequiredApp;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SEGGER_RTTTest {
    /**
     * JUnit makes a new empty folder before each test and deletes it after, so files from one test
     * never show up in another's listing.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private SEGGER_RTT app(String family) throws Throwable {
        return new SEGGER_RTT(new DaveEnv(family, temp.getRoot()));
    }

    @Test
    public void describesItself() throws Throwable {
        SEGGER_RTT app = app("XMC4");
        assertEquals("4.0.4", app.getVersion());
        assertEquals("4.1.2", app.getMinDaveVersion());
        assertEquals(List.of("Contributed APPs"), app.getCategoriesDescription());
        assertEquals(List.of("Segger", "RTT", "Semihosting"), app.getKeywords());
        assertEquals(Map.of("*.*.*.*.*", "1.0.0"), app.getSoftwareIDs());
        assertTrue(app.getDescription().toString().startsWith("SEGGER's Real Time Transfer (RTT)"));
        // The list is in the order singleton, sharable, initProvider, deprecated.
        assertEquals(List.of(true, true, false, false), List.of(app.getSingleton(), app.getSharable(), app.getInitProvider(), app.getDeprecated()));
    }

    @Test
    public void requiresTheCpuControlAppOfTheDeviceFamily() throws Throwable {
        for (String family : new String[]{"XMC4", "XMC1"}) {
            SEGGER_RTT app = app(family);
            MRequiredApp cpu = app.getAppres_cpu();
            assertEquals("CPU_CTRL_" + family, cpu.getAppName());
            assertEquals(AppManifest.RSHARABLE, cpu.getMode());
            assertEquals("4.0.2", cpu.getMinVersion());
            // The required list holds only this entry, the same object that appres_cpu holds.
            assertEquals(List.of(cpu), app.__getReqApps());
        }
        // For TLE9, appres_cpu stays null and nothing is required.
        SEGGER_RTT other = app("TLE9");
        assertNull(other.getAppres_cpu());
        assertTrue(other.__getReqApps().isEmpty());
    }

    @Test
    public void printfBufferSizeIsEnabledOnlyWhileRetargetIsChecked() throws Throwable {
        SEGGER_RTT app = app("XMC1");
        assertTrue(app.getGinteger_printf_buffer_size().getEnabled());
        app.getGcheck_retarget().setValue(false);
        assertFalse(app.getGinteger_printf_buffer_size().getEnabled());
        app.getGcheck_retarget().setValue(true);
        assertTrue(app.getGinteger_printf_buffer_size().getEnabled());
    }

    @Test
    public void generatesTheHeaderAndCopiesSixFiles() throws Throwable {
        SEGGER_RTT app = app("XMC4");
        app.getGinteger_printf_buffer_size().setValue(128);
        // generateFiles is static and writes for the APP created last, so app must be built before
        // it.
        SEGGER_RTT.generateFiles();
        String[] names = temp.getRoot().list();
        Arrays.sort(names);
        // Sorted because File.list gives no set order: one generated header plus six copied files.
        assertEquals(List.of("SEGGER_RTT.c", "SEGGER_RTT.h", "SEGGER_RTT_Conf.h", "SEGGER_RTT_Syscalls_GCC.c", "SEGGER_RTT_Syscalls_IAR.c", "SEGGER_RTT_Syscalls_KEIL.c", "SEGGER_RTT_printf.c"), List.of(names));
        File header = new File(temp.getRoot(), "SEGGER_RTT_Conf.h");
        assertTrue(Files.readString(header.toPath()).contains("#define SEGGER_RTT_PRINTF_BUFFER_SIZE (128)"));

        // Generating again overwrites the header, which then no longer mentions the buffer size.
        app.getGcheck_retarget().setValue(false);
        SEGGER_RTT.generateFiles();
        assertFalse(Files.readString(header.toPath()).contains("SEGGER_RTT_PRINTF_BUFFER_SIZE"));
    }

    @Test
    public void reachesMembersAndParentVersionsByName() throws Throwable {
        SEGGER_RTT app = app("XMC4");
        assertEquals("4.0.4", app.this$dist$get$4("version"));
        // Setting appres_cpu by name only clears the field, so the CPU entry stays in __getReqApps
        // at index 0.
        app.this$dist$set$4("appres_cpu", null);
        assertNull(app.getAppres_cpu());
        Object invoked = app.this$dist$invoke$4("MRequiredApp", new Object[]{"CPU_CTRL_XMC4", "cpu", AppManifest.RSHARABLE, "4.0.2"});
        // The by-name call records a second entry at index 1, and the bridge call below adds a
        // third at index 2.
        assertSame(app.__getReqApps().get(1), invoked);
        MRequiredApp bridged = app.super$3$MRequiredApp("CPU_CTRL_XMC1", "cpu", AppManifest.RSHARABLE);
        assertSame(app.__getReqApps().get(2), bridged);
    }
}
