/*
 * The settings half of the SEGGER RTT APP, which SEGGER_RTT extends. It declares the two settings
 * that SEGGER_RTT reads by name: the retarget check box, checked by default, and the printf buffer
 * size, 64 by default. Like SEGGER_RTT, it reaches its own members by name at run time through its
 * this$dist$ methods, and its parents' versions of them through super$N$ bridges.
 */
package Model.APPS.SEGGER_RTT.v4_0_4;

import groovy.lang.Closure;
import groovy.lang.MetaClass;

import ifx.davex.app.manifest.AppManifest;
import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.GCheck;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

/**
 * Settings are held as private fields made in the constructor. Callers change them through the
 * widget that each getter returns, not through setters, so every change lands in that widget's
 * Cell.
 */
public class SEGGER_RTT_GUI
extends
AppManifest {
    /**
     * Assigned in the constructor, and the getter returns this same widget. A value set through it
     * is therefore what later reads of the setting see.
     */
    private GCheck                gcheck_retarget;
    /**
     * Holds whatever object was last set. Nothing in this class checks its range or type.
     */
    private GInteger              ginteger_printf_buffer_size;
    /**
     * Class info used to build the metaclass of exact SEGGER_RTT_GUI instances; filled on first use
     * and then reused.
     */
    private static ClassInfo      $staticClassInfo;

    /**
     * super must run first. AppManifest's constructor stores daveEnv and makes this instance the
     * one its static generate and copy work for, so creating a second APP later moves them to that
     * one.
     */
    public SEGGER_RTT_GUI(DaveEnv daveEnv) {
        super(daveEnv);
        // createMap pairs the array's items as key then value, giving {value=true}. The widget
        // keeps that value in its Cell, so the box reads checked until setValue(false).
        this.gcheck_retarget = this.GCheck(ScriptBytecodeAdapter.createMap(new Object[]{"value", true}));
        // The int 64 is boxed to Integer, so getValue() returns Integer 64 until a later
        // setValue(128), as the test makes before generating, replaces it.
        this.ginteger_printf_buffer_size = this.GInteger(ScriptBytecodeAdapter.createMap(new Object[]{"value", 64}));
    }

    public GCheck getGcheck_retarget() {
        return this.gcheck_retarget;
    }

    public GInteger getGinteger_printf_buffer_size() {
        return this.ginteger_printf_buffer_size;
    }

    /**
     * Dispatchers by name on this object, as in SEGGER_RTT; the runtime's calls declare Throwable,
     * and rethrow$ passes it on unchanged.
     */
    public Object this$dist$invoke$3(String name, Object args) {
        try {
            // The GStringImpl with parts "" and "" around name renders to the name alone, and
            // castToString turns it back into a String. despreadList spreads args, so an Object[]
            // of four items becomes four call arguments and "MRequiredApp" then picks the
            // four-parameter overload. Passing SEGGER_RTT_GUI.class as sender makes the lookup
            // start from this class's view.
            return ScriptBytecodeAdapter.invokeMethodOnCurrentN(SEGGER_RTT_GUI.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})), ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{args}, new int[]{0}));
        } catch (Throwable undeclared) {
            throw SEGGER_RTT_GUI.rethrow$(undeclared);
        }
    }

    public void this$dist$set$3(String name, Object value) {
        try {
            // setGroovyObjectProperty takes the new value first, then sender, receiver and name.
            ScriptBytecodeAdapter.setGroovyObjectProperty(value, SEGGER_RTT_GUI.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
        } catch (Throwable undeclared) {
            throw SEGGER_RTT_GUI.rethrow$(undeclared);
        }
    }

    public Object this$dist$get$3(String name) {
        try {
            // Resolved by Groovy property rules, so "gcheck_retarget" yields the GCheck widget. An
            // unknown name makes the runtime throw, and rethrow$ passes that on.
            return ScriptBytecodeAdapter.getGroovyObjectProperty(SEGGER_RTT_GUI.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
        } catch (Throwable undeclared) {
            throw SEGGER_RTT_GUI.rethrow$(undeclared);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // A subclass such as SEGGER_RTT gets its metaclass from initMetaClass, because the cached
        // ClassInfo below belongs to SEGGER_RTT_GUI alone and would give the wrong class's
        // metaclass.
        if (this.getClass() != SEGGER_RTT_GUI.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo classInfo = $staticClassInfo;
        if (classInfo == null) {
            $staticClassInfo = classInfo = ClassInfo.getClassInfo(this.getClass());
        }
        return classInfo.getMetaClass();
    }

    /**
     * The super$ bridges forward to the parent's implementation under a distinct name, so that
     * dynamic dispatch can reach it even where a subclass overrides the method.
     */
    public GIndexCombo super$3$GIndexCombo(Map properties) {
        // Each widget bridge returns a fresh widget from AppManifest's factory. The base keeps no
        // list of widgets, so a widget made here is lost unless the caller stores it.
        return super.GIndexCombo(properties);
    }

    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second) {
        // The solver bridges reach AppManifest methods that make empty objects or do nothing, so
        // constraints given through them have no effect.
        super.addIfAndOnlyIfConstraint(first, second);
    }

    public Cell super$3$__getInstanceLabelCell() {
        return super.__getInstanceLabelCell();
    }

    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second, Object option) {
        super.addIfAndOnlyIfConstraint(first, second, option);
    }

    public MRequiredApp super$3$MRequiredApp(String appName, Object label, RequiringMode mode, String minVersion) {
        // Unlike the widget bridges, this goes through AppManifest.MRequiredApp, which appends the
        // new entry to __getReqApps. In the test, a bridged call lands at index 2, after the
        // constructor's CPU entry and one made by name.
        return super.MRequiredApp(appName, label, mode, minVersion);
    }

    /**
     * Object.finalize declares Throwable, so among the bridges only this one needs the try.
     * rethrow$ hands the exception on unwrapped.
     */
    public void super$1$finalize() {
        try {
            super.finalize();
        } catch (Throwable undeclared) {
            throw SEGGER_RTT_GUI.rethrow$(undeclared);
        }
    }

    public GTab super$3$GTab(Map properties) {
        return super.GTab(properties);
    }

    public HashMap super$3$__getInfoMap() {
        return super.__getInfoMap();
    }

    public void super$3$addAllDifferentUriConstraint(List uris) {
        super.addAllDifferentUriConstraint(uris);
    }

    public GIndexGroup super$3$GIndexGroup(Map properties) {
        return super.GIndexGroup(properties);
    }

    public void super$3$addLinearConstraint(SolverVariable first, SolverVariable second, Object factor, Object offset) {
        super.addLinearConstraint(first, second, factor, offset);
    }

    public MF super$3$MF(Closure closure, Class type, List dependencies) {
        return super.MF(closure, type, dependencies);
    }

    public MRequiredApp super$3$MRequiredApp(String appName, Object label, RequiringMode mode, String minVersion, Object option) {
        return super.MRequiredApp(appName, label, mode, minVersion, option);
    }

    public MRequiredApp super$3$MRequiredApp(String appName, Object label, RequiringMode mode) {
        return super.MRequiredApp(appName, label, mode);
    }

    public GMessage super$3$GMessage(Map properties) {
        return super.GMessage(properties);
    }

    public GFloat super$3$GFloat(Map properties) {
        return super.GFloat(properties);
    }

    public GWidget super$3$ITab(Map properties) {
        return super.ITab(properties);
    }

    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object name, List uris, Object option) {
        return super.MVirtualResourceGroup(name, uris, option);
    }

    public GWidget super$3$ITab() {
        return super.ITab();
    }

    public void super$1$notifyAll() {
        super.notifyAll();
    }

    public GString super$3$GString(Map properties) {
        return super.GString(properties);
    }

    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup group, String property, Object value, Object option) {
        super.addResourcePropertyConstraint(group, property, value, option);
    }

    public ArrayList super$3$__getReqApps() {
        // Returns the base's own list, so adding to it or clearing it changes the APP's required
        // APPs.
        return super.__getReqApps();
    }

    public GString super$3$GString() {
        return super.GString();
    }

    public boolean super$1$equals(Object other) {
        return super.equals(other);
    }

    public SolverVariable super$3$SolverVariable() {
        return super.SolverVariable();
    }

    public String super$3$toString() {
        return super.toString();
    }

    public GCombo super$3$GCombo(Map properties) {
        return super.GCombo(properties);
    }

    public GLink super$3$GLink(Map properties) {
        return super.GLink(properties);
    }

    public Object super$3$this$dist$invoke$2(String name, Object args) {
        // Reaches AppManifest's dispatcher, which passes AppManifest.class as sender. A name is
        // then resolved from the base's view instead of this class's.
        return super.this$dist$invoke$2(name, args);
    }

    public String super$3$getInstanceLabel() {
        // Reads the label from the base's Cell. It starts as the runtime class's simple name plus
        // "_0", for example SEGGER_RTT_0 for a SEGGER_RTT.
        return super.getInstanceLabel();
    }

    public MetaClass super$2$getMetaClass() {
        return super.getMetaClass();
    }

    public MF super$3$MF(Closure closure, Class type) {
        return super.MF(closure, type);
    }

    public GInteger super$3$GInteger(Map properties) {
        return super.GInteger(properties);
    }

    public Object super$3$this$dist$get$2(String name) {
        return super.this$dist$get$2(name);
    }

    public MString super$3$__getInstanceLabel() {
        return super.__getInstanceLabel();
    }

    public GInterruptPrio super$3$GInterruptPrio() {
        return super.GInterruptPrio();
    }

    public void super$3$this$dist$set$2(String name, Object value) {
        super.this$dist$set$2(name, value);
    }

    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup group, String property, Object value) {
        super.addResourcePropertyConstraint(group, property, value);
    }

    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object name, List uris) {
        return super.MVirtualResourceGroup(name, uris);
    }

    /**
     * Throws the given Throwable as is, checked or not; callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time. The original Throwable, even a
        // checked IOException, leaves methods that do not declare it, and no RuntimeException is
        // ever returned.
        throw (T) thrown;
    }
}
