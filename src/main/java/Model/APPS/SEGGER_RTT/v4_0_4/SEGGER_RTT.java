/*
 * Describes a configurable SEGGER RTT APP for the DAVE environment. Static metadata fields hold
 * its description, version and flags. The constructor declares a required CPU_CTRL APP chosen by
 * the project's device family and ties the printf buffer size field's enabled state to the
 * retarget check box. generateFiles emits one configuration header from a template and copies six
 * source and header files. Calls on other objects go through a lazily built, softly held array of
 * call sites indexed by position, so each callSiteArray[i] use must match the name stored at index
 * i.
 */
package Model.APPS.SEGGER_RTT.v4_0_4;

import groovy.lang.Closure;
import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;

import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.GCombo;
import ifx.davex.app.manifest.GFloat;
import ifx.davex.app.manifest.GIndexCombo;
import ifx.davex.app.manifest.GIndexGroup;
import ifx.davex.app.manifest.GInteger;
import ifx.davex.app.manifest.GInterruptPrio;
import ifx.davex.app.manifest.GLink;
import ifx.davex.app.manifest.GMessage;
import ifx.davex.app.manifest.GString;
import ifx.davex.app.manifest.GTab;
import ifx.davex.app.manifest.GWidget;
import ifx.davex.app.manifest.MF;
import ifx.davex.app.manifest.MRequiredApp;
import ifx.davex.app.manifest.MVirtualResourceGroup;
import ifx.davex.app.manifest.SolverConstraint;
import ifx.davex.app.manifest.SolverVariable;
import ifx.davex.manifest.dependency.Cell;
import ifx.davex.manifest.enumeration.RequiringMode;
import ifx.davex.manifest.types.MString;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

/**
 * The check box and integer field used below are looked up by name on this object through call
 * sites rather than declared in this class.
 */
public class SEGGER_RTT
extends
SEGGER_RTT_GUI {
    /**
     * Static APP metadata, assigned once in the static initializer; being static, a change made
     * through any instance's setter is seen by every instance.
     */
    public static Object          version;
    public static Object          categoriesDescription;
    public static Object          minDaveVersion;
    public static Object          keywords;
    public static Object          softwareIDs;
    public static Object          singleton;
    public static Object          initProvider;
    public static Object          deprecated;
    public static Object          sharable;
    public static Object          description;
    /**
     * The required CPU control APP; it stays null when the device family is neither XMC4 nor XMC1.
     */
    private MRequiredApp          appres_cpu;
    /**
     * Class info used to build the metaclass of exact SEGGER_RTT instances; filled on first use
     * and then reused.
     */
    private static ClassInfo      $staticClassInfo;
    public static transient boolean __$stMC;
    /**
     * Softly held call-site cache; the garbage collector may clear it, and it is then rebuilt on
     * the next access.
     */
    private static SoftReference  $callSiteArray;

    static {
        // Drops any existing call-site cache before the metadata is set, so the first call
        // afterwards builds a fresh array of 19 sites.
        SEGGER_RTT.__$swapInit();
        description = "SEGGER's Real Time Transfer (RTT) is the new technology for interactive user I/O in embedded applications. It combines the advantages of SWO and semihosting at very high performance.";
        sharable = true;
        deprecated = false;
        initProvider = false;
        singleton = true;
        minDaveVersion = "4.1.2";
        version = "4.0.4";
        // The category and keyword lists are built as Groovy lists, and softwareIDs as a map
        // holding a single key-value entry.
        categoriesDescription = ScriptBytecodeAdapter.createList(new Object[]{"Contributed APPs"});
        keywords = ScriptBytecodeAdapter.createList(new Object[]{"Segger", "RTT", "Semihosting"});
        softwareIDs = ScriptBytecodeAdapter.createMap(new Object[]{"*.*.*.*.*", "1.0.0"});
    }

    public SEGGER_RTT(DaveEnv daveEnv) throws Throwable {
        super(daveEnv);
        CallSite[] callSiteArray = SEGGER_RTT.$getCallSiteArray();
        // Reads project.selectedDevice.deviceId.family from the environment, innermost first: site
        // 3 reads project, then sites 2, 1 and 0 read the next levels, and the result is cast to
        // String.
        String family = ShortTypeHandling.castToString(callSiteArray[0].callGetProperty(callSiteArray[1].callGetProperty(callSiteArray[2].callGetProperty(callSiteArray[3].callGroovyObjectGetProperty(daveEnv)))));
        // Require the CPU_CTRL APP matching the selected device family
        if (ScriptBytecodeAdapter.compareEqual(family, "XMC4")) {
            this.appres_cpu = (MRequiredApp) ScriptBytecodeAdapter.castToType(callSiteArray[4].callCurrent(this, "CPU_CTRL_XMC4", "CPU_CTRL_XMC4", callSiteArray[5].callGroovyObjectGetProperty(this), "4.0.2"), MRequiredApp.class);
        }
        if (ScriptBytecodeAdapter.compareEqual(family, "XMC1")) {
            this.appres_cpu = (MRequiredApp) ScriptBytecodeAdapter.castToType(callSiteArray[6].callCurrent(this, "CPU_CTRL_XMC1", "CPU_CTRL_XMC1", callSiteArray[7].callGroovyObjectGetProperty(this), "4.0.2"), MRequiredApp.class);
        }
        // The printf buffer size field is enabled only while retargeting is checked
        ScriptBytecodeAdapter.setGroovyObjectProperty(callSiteArray[8].callCurrent(this, new RetargetValueClosure(this, this), Boolean.class, ScriptBytecodeAdapter.createList(new Object[]{callSiteArray[9].callGetProperty(ScriptBytecodeAdapter.getGroovyObjectField(SEGGER_RTT.class, (GroovyObject) callSiteArray[10].callGroovyObjectGetProperty(this), "value"))})), SEGGER_RTT.class, (GroovyObject) callSiteArray[11].callGroovyObjectGetProperty(this), "enabled");
    }

    /**
     * Emits SEGGER_RTT_Conf.h through generate with the template and a false flag, then copies six
     * files under their own names. The calls run in sequence, so one that throws stops the ones
     * after it; the return value is whatever the last copy returns.
     */
    public static Object generateFiles() throws Throwable {
        CallSite[] callSiteArray = SEGGER_RTT.$getCallSiteArray();
        callSiteArray[12].callStatic(SEGGER_RTT.class, "SEGGER_RTT_Confh.tmpl", "SEGGER_RTT_Conf.h", false);
        callSiteArray[13].callStatic(SEGGER_RTT.class, "SEGGER_RTT.h", "SEGGER_RTT.h");
        callSiteArray[14].callStatic(SEGGER_RTT.class, "SEGGER_RTT.c", "SEGGER_RTT.c");
        callSiteArray[15].callStatic(SEGGER_RTT.class, "SEGGER_RTT_Syscalls_GCC.c", "SEGGER_RTT_Syscalls_GCC.c");
        callSiteArray[16].callStatic(SEGGER_RTT.class, "SEGGER_RTT_Syscalls_IAR.c", "SEGGER_RTT_Syscalls_IAR.c");
        callSiteArray[17].callStatic(SEGGER_RTT.class, "SEGGER_RTT_Syscalls_KEIL.c", "SEGGER_RTT_Syscalls_KEIL.c");
        return callSiteArray[18].callStatic(SEGGER_RTT.class, "SEGGER_RTT_printf.c", "SEGGER_RTT_printf.c");
    }

    /**
     * Dispatches a method call whose name is known only at run time to this object. The GString
     * with two empty parts yields the name unchanged, and despreadList spreads args into the
     * argument array.
     */
    public Object this$dist$invoke$4(String name, Object args) throws Throwable {
        SEGGER_RTT.$getCallSiteArray();
        return ScriptBytecodeAdapter.invokeMethodOnCurrentN(SEGGER_RTT.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})), ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{args}, new int[]{0}));
    }

    /**
     * Sets a property named at run time on this object, with the same name handling as
     * this$dist$invoke$4.
     */
    public void this$dist$set$4(String name, Object value) throws Throwable {
        SEGGER_RTT.$getCallSiteArray();
        ScriptBytecodeAdapter.setGroovyObjectProperty(value, SEGGER_RTT.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
    }

    /**
     * Reads a property named at run time from this object, building the name the same way as the
     * invoke and set dispatchers.
     */
    public Object this$dist$get$4(String name) throws Throwable {
        SEGGER_RTT.$getCallSiteArray();
        return ScriptBytecodeAdapter.getGroovyObjectProperty(SEGGER_RTT.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
    }

    @Override
    protected MetaClass $getStaticMetaClass() {
        // Subclasses get a metaclass built for their own class; only exact SEGGER_RTT instances
        // use the cached ClassInfo.
        if (this.getClass() != SEGGER_RTT.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo classInfo = $staticClassInfo;
        // The ClassInfo is looked up once and kept in the static field, so later instances of this
        // exact class skip the lookup.
        if (classInfo == null) {
            $staticClassInfo = classInfo = ClassInfo.getClassInfo(this.getClass());
        }
        return classInfo.getMetaClass();
    }

    /**
     * Touches the call-site array and then drops it, forcing $getCallSiteArray to rebuild it on
     * its next call.
     */
    public static void __$swapInit() {
        SEGGER_RTT.$getCallSiteArray();
        $callSiteArray = null;
    }

    /**
     * Instance accessors over the static metadata fields; they read and write state shared by all
     * instances, not per-instance state.
     */
    public Object getVersion() {
        return version;
    }

    public void setVersion(Object value) {
        version = value;
    }

    public Object getCategoriesDescription() {
        return categoriesDescription;
    }

    public void setCategoriesDescription(Object value) {
        categoriesDescription = value;
    }

    public Object getMinDaveVersion() {
        return minDaveVersion;
    }

    public void setMinDaveVersion(Object value) {
        minDaveVersion = value;
    }

    public Object getKeywords() {
        return keywords;
    }

    public void setKeywords(Object value) {
        keywords = value;
    }

    public Object getSoftwareIDs() {
        return softwareIDs;
    }

    public void setSoftwareIDs(Object value) {
        softwareIDs = value;
    }

    public Object getSingleton() {
        return singleton;
    }

    public void setSingleton(Object value) {
        singleton = value;
    }

    public Object getInitProvider() {
        return initProvider;
    }

    public void setInitProvider(Object value) {
        initProvider = value;
    }

    public Object getDeprecated() {
        return deprecated;
    }

    public void setDeprecated(Object value) {
        deprecated = value;
    }

    public Object getSharable() {
        return sharable;
    }

    public void setSharable(Object value) {
        sharable = value;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object value) {
        description = value;
    }

    public MRequiredApp getAppres_cpu() {
        return this.appres_cpu;
    }

    /**
     * Replaces the required CPU APP chosen in the constructor; nothing here re-checks the new
     * value against the device family.
     */
    public void setAppres_cpu(MRequiredApp mRequiredApp) {
        this.appres_cpu = mRequiredApp;
    }

    /**
     * The super$ methods from here on each forward their arguments to the parent's implementation
     * under a distinct name. This lets dynamic dispatch reach the parent's version of a method
     * even where this class overrides it.
     */
    @Override
    public GIndexCombo super$3$GIndexCombo(Map properties) {
        return super.GIndexCombo(properties);
    }

    @Override
    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second) {
        super.addIfAndOnlyIfConstraint(first, second);
    }

    @Override
    public Cell super$3$__getInstanceLabelCell() {
        return super.__getInstanceLabelCell();
    }

    @Override
    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second, Object option) {
        super.addIfAndOnlyIfConstraint(first, second, option);
    }

    @Override
    public MRequiredApp super$3$MRequiredApp(String appName, Object label, RequiringMode mode, String minVersion) {
        return super.MRequiredApp(appName, label, mode, minVersion);
    }

    /**
     * finalize declares Throwable; rethrow$ passes it on unchanged instead of wrapping it.
     */
    @Override
    public void super$1$finalize() {
        try {
            super.finalize();
        } catch (Throwable undeclared) {
            throw SEGGER_RTT.rethrow$(undeclared);
        }
    }

    @Override
    public GTab super$3$GTab(Map properties) {
        return super.GTab(properties);
    }

    @Override
    public HashMap super$3$__getInfoMap() {
        return super.__getInfoMap();
    }

    @Override
    public void super$3$addAllDifferentUriConstraint(List uris) {
        super.addAllDifferentUriConstraint(uris);
    }

    @Override
    public GIndexGroup super$3$GIndexGroup(Map properties) {
        return super.GIndexGroup(properties);
    }

    @Override
    public void super$3$addLinearConstraint(SolverVariable first, SolverVariable second, Object factor, Object offset) {
        super.addLinearConstraint(first, second, factor, offset);
    }

    @Override
    public MF super$3$MF(Closure closure, Class type, List dependencies) {
        return super.MF(closure, type, dependencies);
    }

    @Override
    public MRequiredApp super$3$MRequiredApp(String appName, Object label, RequiringMode mode, String minVersion, Object option) {
        return super.MRequiredApp(appName, label, mode, minVersion, option);
    }

    @Override
    public MRequiredApp super$3$MRequiredApp(String appName, Object label, RequiringMode mode) {
        return super.MRequiredApp(appName, label, mode);
    }

    @Override
    public GMessage super$3$GMessage(Map properties) {
        return super.GMessage(properties);
    }

    @Override
    public GFloat super$3$GFloat(Map properties) {
        return super.GFloat(properties);
    }

    @Override
    public GWidget super$3$ITab(Map properties) {
        return super.ITab(properties);
    }

    @Override
    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object name, List uris, Object option) {
        return super.MVirtualResourceGroup(name, uris, option);
    }

    /**
     * Forwards to the parent's super$3$this$dist$invoke$2 bridge rather than to this class's own
     * override of that method.
     */
    public Object super$4$super$3$this$dist$invoke$2(String name, Object args) {
        return super.super$3$this$dist$invoke$2(name, args);
    }

    @Override
    public GWidget super$3$ITab() {
        return super.ITab();
    }

    @Override
    public void super$1$notifyAll() {
        super.notifyAll();
    }

    @Override
    public GString super$3$GString(Map properties) {
        return super.GString(properties);
    }

    @Override
    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup group, String property, Object value, Object option) {
        super.addResourcePropertyConstraint(group, property, value, option);
    }

    @Override
    public ArrayList super$3$__getReqApps() {
        return super.__getReqApps();
    }

    @Override
    public GString super$3$GString() {
        return super.GString();
    }

    @Override
    public boolean super$1$equals(Object other) {
        return super.equals(other);
    }

    @Override
    public SolverVariable super$3$SolverVariable() {
        return super.SolverVariable();
    }

    @Override
    public String super$3$toString() {
        return super.toString();
    }

    @Override
    public GCombo super$3$GCombo(Map properties) {
        return super.GCombo(properties);
    }

    @Override
    public GLink super$3$GLink(Map properties) {
        return super.GLink(properties);
    }

    @Override
    public Object super$3$this$dist$invoke$2(String name, Object args) {
        return super.this$dist$invoke$2(name, args);
    }

    @Override
    public String super$3$getInstanceLabel() {
        return super.getInstanceLabel();
    }

    @Override
    public MetaClass super$2$getMetaClass() {
        return super.getMetaClass();
    }

    @Override
    public MF super$3$MF(Closure closure, Class type) {
        return super.MF(closure, type);
    }

    @Override
    public GInteger super$3$GInteger(Map properties) {
        return super.GInteger(properties);
    }

    @Override
    public Object super$3$this$dist$get$2(String name) {
        return super.this$dist$get$2(name);
    }

    @Override
    public MString super$3$__getInstanceLabel() {
        return super.__getInstanceLabel();
    }

    /**
     * Reaches the parent's this$dist$invoke$3 dispatcher; this class itself defines only the $4
     * variant.
     */
    public Object super$4$this$dist$invoke$3(String name, Object args) {
        return super.this$dist$invoke$3(name, args);
    }

    @Override
    public GInterruptPrio super$3$GInterruptPrio() {
        return super.GInterruptPrio();
    }

    @Override
    public void super$3$this$dist$set$2(String name, Object value) {
        super.this$dist$set$2(name, value);
    }

    public Object super$4$super$3$this$dist$get$2(String name) {
        return super.super$3$this$dist$get$2(name);
    }

    @Override
    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup group, String property, Object value) {
        super.addResourcePropertyConstraint(group, property, value);
    }

    /**
     * Exposes the parent's $getStaticMetaClass, which the override above replaces for this class.
     */
    public MetaClass super$4$$getStaticMetaClass() {
        return super.$getStaticMetaClass();
    }

    @Override
    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object name, List uris) {
        return super.MVirtualResourceGroup(name, uris);
    }

    public void super$4$this$dist$set$3(String name, Object value) {
        super.this$dist$set$3(name, value);
    }

    public void super$4$super$3$this$dist$set$2(String name, Object value) {
        super.super$3$this$dist$set$2(name, value);
    }

    public Object super$4$this$dist$get$3(String name) {
        return super.this$dist$get$3(name);
    }

    /**
     * Call-site names by index: 0 to 3 read the device family chain, 4 to 7 build the required
     * APP, 8 to 11 set up the enabled formula, and 12 to 18 are the file operations in
     * generateFiles. A new call needs a name here and a larger array in $createCallSiteArray.
     */
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "family";
        names[1] = "deviceId";
        names[2] = "selectedDevice";
        names[3] = "project";
        names[4] = "MRequiredApp";
        names[5] = "RSHARABLE";
        names[6] = "MRequiredApp";
        names[7] = "RSHARABLE";
        names[8] = "MF";
        names[9] = "value";
        names[10] = "gcheck_retarget";
        names[11] = "ginteger_printf_buffer_size";
        names[12] = "generate";
        names[13] = "copy";
        names[14] = "copy";
        names[15] = "copy";
        names[16] = "copy";
        names[17] = "copy";
        names[18] = "copy";
    }

    private static CallSiteArray $createCallSiteArray() {
        // Size 19 covers indices 0 to 18; a smaller array would make the last assignments in
        // $createCallSiteArray_1 throw.
        String[] names = new String[19];
        SEGGER_RTT.$createCallSiteArray_1(names);
        return new CallSiteArray(SEGGER_RTT.class, names);
    }

    /**
     * Returns the cached sites, or builds and caches new ones when none exist yet or the soft
     * reference was cleared. The get() inside the condition both tests and fetches in one step.
     */
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray callSiteArray;
        if ($callSiteArray == null || (callSiteArray = (CallSiteArray) $callSiteArray.get()) == null) {
            callSiteArray = SEGGER_RTT.$createCallSiteArray();
            $callSiteArray = new SoftReference<>(callSiteArray);
        }
        return callSiteArray.array;
    }

    /**
     * Resolves a class by name, turning a missing class into NoClassDefFoundError.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Throws the given Throwable as is, checked or not, by casting it to the type parameter. It
     * never returns; the RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Reads the value of the retarget check box
    class RetargetValueClosure
    extends
    Closure
    implements
    GeneratedClosure {
        private static ClassInfo      $staticClassInfo;
        public static transient boolean __$stMC;
        private static SoftReference  $callSiteArray;

        static {
            // Same cache reset as the outer class, applied to the closure's own two-entry array.
            SEGGER_RTT.RetargetValueClosure.__$swapInit();
        }

        /**
         * The SEGGER_RTT instance passed as owner and this-object is where the property names read
         * in doCall are resolved.
         */
        public RetargetValueClosure(Object owner, Object thisObject) {
            super(owner, thisObject);
            SEGGER_RTT.RetargetValueClosure.$getCallSiteArray();
        }

        /**
         * Reads gcheck_retarget through site 1 and then its value through site 0; the argument is
         * not used.
         */
        public Object doCall(Object it) throws Throwable {
            CallSite[] callSiteArray = SEGGER_RTT.RetargetValueClosure.$getCallSiteArray();
            return callSiteArray[0].callGroovyObjectGetProperty(callSiteArray[1].callGroovyObjectGetProperty(this));
        }

        /**
         * The no-argument form delegates with null, giving the same result.
         */
        public Object doCall() throws Throwable {
            SEGGER_RTT.RetargetValueClosure.$getCallSiteArray();
            return this.doCall(null);
        }

        /**
         * Same metaclass rule as the outer class, with the ClassInfo cached separately for the
         * closure class.
         */
        protected MetaClass $getStaticMetaClass() {
            if (this.getClass() != SEGGER_RTT.RetargetValueClosure.class) {
                return ScriptBytecodeAdapter.initMetaClass(this);
            }
            ClassInfo classInfo = $staticClassInfo;
            if (classInfo == null) {
                $staticClassInfo = classInfo = ClassInfo.getClassInfo(this.getClass());
            }
            return classInfo.getMetaClass();
        }

        public static void __$swapInit() {
            SEGGER_RTT.RetargetValueClosure.$getCallSiteArray();
            $callSiteArray = null;
        }

        /**
         * Index 1 is read first in doCall, and index 0 is then read on its result.
         */
        private static void $createCallSiteArray_1(String[] names) {
            names[0] = "value";
            names[1] = "gcheck_retarget";
        }

        private static CallSiteArray $createCallSiteArray() {
            String[] names = new String[2];
            SEGGER_RTT.RetargetValueClosure.$createCallSiteArray_1(names);
            return new CallSiteArray(SEGGER_RTT.RetargetValueClosure.class, names);
        }

        private static CallSite[] $getCallSiteArray() {
            CallSiteArray callSiteArray;
            if ($callSiteArray == null || (callSiteArray = (CallSiteArray) $callSiteArray.get()) == null) {
                callSiteArray = SEGGER_RTT.RetargetValueClosure.$createCallSiteArray();
                $callSiteArray = new SoftReference<>(callSiteArray);
            }
            return callSiteArray.array;
        }

        /**
         * Same class lookup as the outer class, turning a missing class into NoClassDefFoundError.
         */
        static Class class$(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
    }

}
