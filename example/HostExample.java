/*
 * Does the host IDE's part for the SEGGER RTT APP, through the stand-in API in stubs/: reads the
 * APP's metadata, creates it for a device family, sets its two settings as a user would and asks it
 * to generate its files.
 * Arguments: device family (XMC4, XMC1, ...), retarget (true or false), printf buffer size, output
 * folder.
 */
import Model.APPS.SEGGER_RTT.v4_0_4.SEGGER_RTT;
import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.MRequiredApp;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class HostExample {
    public static void main(String[] args) throws Throwable {
        if (args.length != 4) {
            System.err.println("usage: HostExample FAMILY RETARGET PRINTF_BUFFER_SIZE OUTPUT_FOLDER");
            System.exit(2);
        }
        File out = new File(args[3]);
        DaveEnv env = new DaveEnv(args[0], out);

        System.out.println("description:      " + SEGGER_RTT.description);
        System.out.println("version:          " + SEGGER_RTT.version);
        System.out.println("min host version: " + SEGGER_RTT.minDaveVersion);
        System.out.println("categories:       " + SEGGER_RTT.categoriesDescription);
        System.out.println("keywords:         " + SEGGER_RTT.keywords);
        System.out.println("software IDs:     " + SEGGER_RTT.softwareIDs);
        System.out.println("singleton:        " + SEGGER_RTT.singleton);
        System.out.println("sharable:         " + SEGGER_RTT.sharable);
        System.out.println("init provider:    " + SEGGER_RTT.initProvider);
        System.out.println("deprecated:       " + SEGGER_RTT.deprecated);

        SEGGER_RTT app = new SEGGER_RTT(env);
        List<MRequiredApp> required = app.__getReqApps();
        if (required.isEmpty()) {
            System.out.println("required APP:     none for device family " + args[0]);
        }
        for (MRequiredApp req : required) {
            System.out.println("required APP:     " + req.getAppName() + " (" + req.getMode() + ", " + req.getMinVersion() + ")");
        }

        app.getGcheck_retarget().setValue(Boolean.parseBoolean(args[1]));
        app.getGinteger_printf_buffer_size().setValue(Integer.parseInt(args[2]));
        System.out.println("printf buffer size setting: " + (app.getGinteger_printf_buffer_size().getEnabled() ? "enabled" : "disabled"));

        SEGGER_RTT.generateFiles();
        String[] names = out.list();
        Arrays.sort(names);
        System.out.println("generated into " + out + ": " + String.join(", ", names));
        System.out.println(Files.readString(new File(out, "SEGGER_RTT_Conf.h").toPath()));
    }
}
