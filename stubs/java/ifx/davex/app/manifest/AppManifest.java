/*
 * Stand-in for the host IDE's API: the base class of an APP manifest. It makes the settings
 * widgets, formulas and required APPs that an APP declares, and generates and copies the APP's
 * files from its Templates folder into the host's output folder. The stand-in has no resource
 * solver: its solver members make a plain object or do nothing.
 */
package ifx.davex.app.manifest;

import groovy.lang.Closure;
import groovy.lang.GroovyObjectSupport;
import groovy.text.SimpleTemplateEngine;
import ifx.davex.manifest.dependency.Cell;
import ifx.davex.manifest.enumeration.RequiringMode;
import ifx.davex.manifest.types.MString;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

/**
 * Keeps the most recently constructed APP in the static field current, which generate and copy
 * both use, so they work only after an APP's constructor has run and always act on that newest
 * instance. Each factory method returns a new object, and only MRequiredApp also records its
 * result, in the list that __getReqApps returns without copying. Templates are loaded as class
 * resources under Templates/ next to that APP's class, and a missing one raises IOException. The
 * output folder is created if needed, and an existing file there is overwritten. The instance
 * label starts as the APP's simple class name followed by _0.
 */
public class AppManifest extends GroovyObjectSupport {
    public static final RequiringMode RSHARABLE = RequiringMode.SHARABLE;

    /** The APP that the host created last, which generate and copy work for. */
    private static AppManifest current;

    private final DaveEnv daveEnv;
    private final ArrayList reqApps = new ArrayList();
    private final HashMap infoMap = new HashMap();
    private final MString instanceLabel = new MString(new Cell(getClass().getSimpleName() + "_0"));

    public AppManifest(DaveEnv daveEnv) {
        this.daveEnv = daveEnv;
        current = this;
    }

    public MRequiredApp MRequiredApp(String appName, Object label, RequiringMode mode) {
        return MRequiredApp(appName, label, mode, null, null);
    }

    public MRequiredApp MRequiredApp(String appName, Object label, RequiringMode mode, String minVersion) {
        return MRequiredApp(appName, label, mode, minVersion, null);
    }

    public MRequiredApp MRequiredApp(String appName, Object label, RequiringMode mode, String minVersion, Object option) {
        MRequiredApp app = new MRequiredApp(appName, label, mode, minVersion, option);
        reqApps.add(app);
        return app;
    }

    public ArrayList __getReqApps() {
        return reqApps;
    }

    public MF MF(Closure closure, Class type) {
        return new MF(closure, type);
    }

    public MF MF(Closure closure, Class type, List dependencies) {
        return new MF(closure, type);
    }

    public GCheck GCheck(Map properties) {
        return new GCheck(properties);
    }

    public GInteger GInteger(Map properties) {
        return new GInteger(properties);
    }

    public GCombo GCombo(Map properties) {
        return new GCombo(properties);
    }

    public GFloat GFloat(Map properties) {
        return new GFloat(properties);
    }

    public GIndexCombo GIndexCombo(Map properties) {
        return new GIndexCombo(properties);
    }

    public GIndexGroup GIndexGroup(Map properties) {
        return new GIndexGroup(properties);
    }

    public GLink GLink(Map properties) {
        return new GLink(properties);
    }

    public GMessage GMessage(Map properties) {
        return new GMessage(properties);
    }

    public GString GString(Map properties) {
        return new GString(properties);
    }

    public GString GString() {
        return new GString(Collections.emptyMap());
    }

    public GTab GTab(Map properties) {
        return new GTab(properties);
    }

    public GWidget ITab(Map properties) {
        return new GWidget(properties);
    }

    public GWidget ITab() {
        return new GWidget(Collections.emptyMap());
    }

    public GInterruptPrio GInterruptPrio() {
        return new GInterruptPrio(Collections.emptyMap());
    }

    public String getInstanceLabel() {
        return (String) instanceLabel.getCell().getValue();
    }

    public MString __getInstanceLabel() {
        return instanceLabel;
    }

    public Cell __getInstanceLabelCell() {
        return instanceLabel.getCell();
    }

    public HashMap __getInfoMap() {
        return infoMap;
    }

    public SolverVariable SolverVariable() {
        return new SolverVariable();
    }

    public MVirtualResourceGroup MVirtualResourceGroup(Object name, List uris) {
        return new MVirtualResourceGroup();
    }

    public MVirtualResourceGroup MVirtualResourceGroup(Object name, List uris, Object option) {
        return new MVirtualResourceGroup();
    }

    public void addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second) {
    }

    public void addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second, Object option) {
    }

    public void addAllDifferentUriConstraint(List uris) {
    }

    public void addLinearConstraint(SolverVariable first, SolverVariable second, Object factor, Object offset) {
    }

    public void addResourcePropertyConstraint(MVirtualResourceGroup group, String property, Object value) {
    }

    public void addResourcePropertyConstraint(MVirtualResourceGroup group, String property, Object value, Object option) {
    }

    /**
     * Renders the template with the current APP bound as appInstance and writes the text under the
     * output name. The flag has no use in the stand-in.
     */
    public static Object generate(String template, String output, Boolean flag) throws Exception {
        try (InputStream in = openTemplate(template)) {
            Map binding = new HashMap(Map.of("appInstance", current));
            String text = new SimpleTemplateEngine().createTemplate(new InputStreamReader(in, StandardCharsets.UTF_8)).make(binding).toString();
            return Files.writeString(outputFile(output).toPath(), text);
        }
    }

    /** Copies the file's bytes from the APP's Templates folder under the output name. */
    public static Object copy(String source, String output) throws IOException {
        try (InputStream in = openTemplate(source)) {
            return Files.write(outputFile(output).toPath(), in.readAllBytes());
        }
    }

    private static InputStream openTemplate(String name) throws IOException {
        InputStream in = current.getClass().getResourceAsStream("Templates/" + name);
        if (in == null) {
            throw new IOException("no template " + name + " beside " + current.getClass().getName());
        }
        return in;
    }

    private static File outputFile(String name) throws IOException {
        File folder = current.daveEnv.getOutputFolder();
        Files.createDirectories(folder.toPath());
        return new File(folder, name);
    }

    /**
     * Dispatch by name on this object, as a Groovy class's own this$dist$ methods do; what the
     * runtime throws is passed on unchanged.
     */
    public Object this$dist$invoke$2(String name, Object args) {
        try {
            return ScriptBytecodeAdapter.invokeMethodOnCurrentN(AppManifest.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})), ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{args}, new int[]{0}));
        } catch (Throwable undeclared) {
            throw AppManifest.rethrow$(undeclared);
        }
    }

    public void this$dist$set$2(String name, Object value) {
        try {
            ScriptBytecodeAdapter.setGroovyObjectProperty(value, AppManifest.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
        } catch (Throwable undeclared) {
            throw AppManifest.rethrow$(undeclared);
        }
    }

    public Object this$dist$get$2(String name) {
        try {
            return ScriptBytecodeAdapter.getGroovyObjectProperty(AppManifest.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
        } catch (Throwable undeclared) {
            throw AppManifest.rethrow$(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
