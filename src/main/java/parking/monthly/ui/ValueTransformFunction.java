/*
 * Collects many one-argument functions, selected by a fixed kind: non-empty string tests,
 * null-checking no-ops, Kotlin type-info lookup, context and activity unwrapping, navigation-step
 * lookups and hand-offs to library helpers. Apart from kind an instance holds no state, so one
 * instance per kind can be shared. Each branch casts the argument to the type it expects, so a
 * wrong type throws ClassCastException. Kinds above 28, and negative kinds, fall through to
 * BlockViewKt.a.
 */
package parking.monthly.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.viewmodel.CreationExtras;

import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGaragePlans;

import com.google.gson.JsonElement;

import typeinfo.InterfaceTypeInfo;
import typeinfo.KotlinTypeInfo;
import wrappers.TypeInfoWrapper;
import entries.NavigationEntry;
import nav.DefaultViewModelExtras;
import nav.InsurerFormHandler;
import nav.JourneyStep;
import nav.NavGraphBuilder;

import app.codec.TypeInfoResolver;

import io.intercom.android.sdk.api.ErrorStringExtractorKt;
import io.intercom.android.sdk.api.KotlinXConvertorFactory;
import io.intercom.android.sdk.m5.utils.TextFieldSaver;
import io.intercom.android.sdk.survey.block.BlockViewKt;

import java.util.List;

import forms.FormFlags;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import lists.ListUtils;

import serialization.bundle.IndexedTypeItem;

public final class ValueTransformFunction implements Function1 {

    public final int kind;

    public ValueTransformFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 are identical: true only for a non-null string with at least one
                // character, so "" gives false and " " gives true.
                String str = (String) obj;
                return Boolean.valueOf(str != null && str.length() > 0);
            case 1:
                String str2 = (String) obj;
                return Boolean.valueOf(str2 != null && str2.length() > 0);
            case 2:
                String str3 = (String) obj;
                return Boolean.valueOf(str3 != null && str3.length() > 0);
            case 3:
                String str4 = (String) obj;
                return Boolean.valueOf(str4 != null && str4.length() > 0);
            case 4:
                ((ParkingGaragePlans) obj).getClass();
                return Unit.INSTANCE;
            case 5:
                ((ParkingGaragePlans) obj).getClass();
                return Unit.INSTANCE;
            case 6:
                ((InsurerFormHandler) obj).getClass();
                return Unit.INSTANCE;
            case 7:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 8:
                KClass<?> kClass = (KClass) obj;
                kClass.getClass();
                // An unresolved class falls back to an InterfaceTypeInfo only when it is an
                // interface; an unresolved concrete or abstract class yields null.
                KotlinTypeInfo typeInfo = TypeInfoResolver.resolve(kClass);
                if (typeInfo == null) {
                    Class javaClass = JvmClassMappingKt.getJavaClass(kClass);
                    if (javaClass.isInterface()) {
                        typeInfo = new InterfaceTypeInfo(kClass);
                    } else {
                        return null;
                    }
                }
                return typeInfo;
            case 9:
                KClass kClass2 = (KClass) obj;
                kClass2.getClass();
                // Same resolution as kind 8, except that a found result is wrapped with
                // TypeInfoWrapper.wrap; null stays null.
                KotlinTypeInfo typeInfo2 = TypeInfoResolver.resolve(kClass2);
                if (typeInfo2 == null) {
                    Class javaClass2 = JvmClassMappingKt.getJavaClass(kClass2);
                    if (javaClass2.isInterface()) {
                        typeInfo2 = new InterfaceTypeInfo(kClass2);
                    } else {
                        typeInfo2 = null;
                    }
                }
                return typeInfo2 != null ? TypeInfoWrapper.wrap(typeInfo2) : null;
            case 10:
                // Reads the current LocalContext from the composition locals.
                Context context = (Context) ((CompositionLocalAccessorScope) obj).getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext());
                // Walk up the wrapper chain until an Activity is found.
                while (true) {
                    Activity activity = null;
                    // A null context, or a chain that reaches a context that is not a wrapper,
                    // returns null. A ContextThemeWrapper around an Activity is unwrapped once,
                    // and the Activity is returned on the next pass.
                    if (context instanceof ContextWrapper) {
                        if (!(context instanceof Activity)) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            return (Activity) context;
                        }
                    } else {
                        return activity;
                    }
                }
            case 11:
                ((View) obj).getClass();
                return Unit.INSTANCE;
            case 12:
                ((View) obj).getClass();
                return Unit.INSTANCE;
            case 13:
                // Identity: returns the same Integer after unboxing it, which throws on null.
                Integer num = (Integer) obj;
                num.intValue();
                return num;
            case 14:
                NavigationEntry entry = (NavigationEntry) obj;
                entry.getClass();
                // Returns the runtime class's simple name, so two entries of the same class give
                // the same string.
                return entry.getClass().getSimpleName();
            case 15:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                semanticsPropertyReceiver.getClass();
                // Marks the node as an SMS one-time-code field for autofill.
                SemanticsPropertiesKt.setContentType(semanticsPropertyReceiver, ContentType.Companion.getSmsOtpCode());
                return Unit.INSTANCE;
            case 16:
                return ProcessTextApi23Impl.a((Context) obj);
            case 17:
                Context context2 = (Context) obj;
                context2.getClass();
                // Kinds 17, 18 and 20 behave the same: they unwrap exactly one level, or return
                // null for a context that is not a ContextWrapper.
                if (context2 instanceof ContextWrapper) {
                    return ((ContextWrapper) context2).getBaseContext();
                }
                return null;
            case 18:
                Context context3 = (Context) obj;
                context3.getClass();
                if (context3 instanceof ContextWrapper) {
                    return ((ContextWrapper) context3).getBaseContext();
                }
                return null;
            case 19:
                ((CreationExtras) obj).getClass();
                // The incoming extras are only null-checked; each call returns a new
                // DefaultViewModelExtras.
                return new DefaultViewModelExtras();
            case 20:
                Context context4 = (Context) obj;
                context4.getClass();
                ContextWrapper contextWrapper = null;
                if (context4 instanceof ContextWrapper) {
                    contextWrapper = (ContextWrapper) context4;
                }
                if (contextWrapper != null) {
                    return contextWrapper.getBaseContext();
                }
                return null;
            case 21:
                Context context5 = (Context) obj;
                context5.getClass();
                // Unlike kind 10, this does not look through wrappers: only a context that is
                // itself an Activity is returned.
                if (context5 instanceof Activity) {
                    return (Activity) context5;
                }
                return null;
            case 22:
                JourneyStep journeyStep = (JourneyStep) obj;
                journeyStep.getClass();
                // Returns the step's stored parent field unchanged.
                return journeyStep.parent;
            case 23:
                JourneyStep journeyStep2 = (JourneyStep) obj;
                journeyStep2.getClass();
                JourneyStep startStep = null;
                // Only a NavGraphBuilder has nodes to look in; any other step gives null.
                if (journeyStep2 instanceof NavGraphBuilder) {
                    androidx.recyclerview.widget.l_2 nodes = ((NavGraphBuilder) journeyStep2).nodes;
                    startStep = nodes.v(nodes.b);
                }
                return startStep;
            case 24:
                List list = (List) obj;
                list.getClass();
                // Kinds 24 and 25 differ only in the index, 0 or 1, stored with the list's first
                // type info.
                return new IndexedTypeItem((KotlinTypeInfo) ListUtils.first(list), 0);
            case 25:
                List list2 = (List) obj;
                list2.getClass();
                return new IndexedTypeItem((KotlinTypeInfo) ListUtils.first(list2), 1);
            case 26:
                return ErrorStringExtractorKt.a((JsonElement) obj);
            case 27:
                return KotlinXConvertorFactory.a((FormFlags) obj);
            case 28:
                return TextFieldSaver.a((List) obj);
            default:
                return BlockViewKt.a((List) obj);
        }
    }
}
