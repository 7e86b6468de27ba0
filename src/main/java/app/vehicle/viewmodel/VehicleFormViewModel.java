/*
 * Holds the state of a vehicle form in a MutableStateFlow and exposes it read-only as uiState.
 * updateFromVehicle fills the form from a loaded vehicle and stores an optional list, while
 * updateField, setRenavam and setLoading change single parts of the state. updateField and
 * setRenavam recompute validity through isFormValid. Every write runs a getValue/compareAndSet
 * loop, so a write that loses a race is rebuilt from the newer state and retried rather than
 * dropped. toFormMap and toVehicleBody read the current form together with the selected vehicle to
 * build output; toVehicleBody fills empty form fields from the vehicle.
 */
package app.vehicle.viewmodel;

import android.util.Log;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import br.com.dormerix.zonaazul.model.FuelType;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleBody;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;


import kotlin.text.StringsKt;

import app.util2.ValidationUtils;

public final class VehicleFormViewModel extends ViewModel {

    /**
     * Starts with empty form text and "false" as the last form value; the length checks elsewhere
     * call length() on the form text, so those fields have to stay non-null.
     */
    public final MutableStateFlow<VehicleFormState> state = StateFlowKt.MutableStateFlow(new VehicleFormState(
            new VehicleFormBuilder("", "", "", "", "", "", null, "", "", "", "", "false"), false, false,
            null, null, null));
    public final StateFlow<VehicleFormState> uiState = FlowKt.asStateFlow(state);

    public VehicleFormViewModel(SavedStateHandle savedStateHandle) {
        super();
    }

    // Bits of mask mark the arguments that are left at their default (null).
    public static void updateFromVehicle(VehicleFormViewModel viewModel, Vehicle vehicle, List list, int mask) {
        String yearText = null;
        Vehicle newVehicle;
        if ((mask & 1) != 0) {
            newVehicle = null;
        } else {
            newVehicle = vehicle;
        }
        List newList;
        if ((mask & 2) != 0) {
            newList = null;
        } else {
            newList = list;
        }
        MutableStateFlow state = viewModel.state;
        // When the vehicle is null or masked out, nothing from it is written, but the list step
        // below still runs.
        if (newVehicle != null) {
            Integer vehicleYear = newVehicle.getYear();
            // A null year is read as 0, so a null or non-positive year becomes an empty string,
            // while a positive year becomes its decimal text.
            if ((vehicleYear != null ? vehicleYear.intValue() : 0) > 0) {
                Integer year = newVehicle.getYear();
                if (year != null) {
                    yearText = String.valueOf(year.intValue());
                }
            } else {
                yearText = "";
            }
            Object current;
            VehicleFormState formState;
            String plate;
            String type;
            String model;
            String version;
            String versionId;
            String year;
            String stateCode;
            String renavam;
            String ownersDocument;
            List fuelTypes;
            String brand;
            String vehicleModel;
            String separator;
            // Each pass rebuilds every value from fresh reads of the state; when compareAndSet
            // finds the state changed, the whole pass repeats.
            do {
                current = state.getValue();
                formState = (VehicleFormState) current;
                // Values already typed into the form win over the vehicle's values.
                String formPlate = ((VehicleFormState) state.getValue()).form.plate;
                if (formPlate.length() == 0) {
                    formPlate = newVehicle.getRegistrationPlate();
                }
                plate = formPlate == null ? "" : formPlate;
                String formType = ((VehicleFormState) state.getValue()).form.type;
                if (formType.length() == 0) {
                    formType = newVehicle.getType();
                }
                type = formType == null ? "" : formType;
                // Model, version, version id and year always come from the vehicle, even when the
                // form already holds text for them.
                String modelValue = newVehicle.getModel();
                model = modelValue == null ? "" : modelValue;
                String versionValue = newVehicle.getVersion();
                version = versionValue == null ? "" : versionValue;
                String versionIdValue = newVehicle.getVersionId();
                versionId = versionIdValue == null ? "" : versionIdValue;
                year = yearText == null ? "" : yearText;
                String formState1 = ((VehicleFormState) state.getValue()).form.state;
                if (formState1.length() == 0) {
                    formState1 = newVehicle.getState();
                }
                stateCode = formState1 == null ? "" : formState1;
                String formRenavam = ((VehicleFormState) state.getValue()).form.renavam;
                if (formRenavam.length() == 0) {
                    formRenavam = newVehicle.getRenavam();
                }
                renavam = formRenavam == null ? "" : formRenavam;
                String formOwnersDocument = ((VehicleFormState) state.getValue()).form.ownersDocument;
                if (formOwnersDocument.length() == 0) {
                    formOwnersDocument = newVehicle.getOwnersDocument();
                }
                ownersDocument = formOwnersDocument == null ? "" : formOwnersDocument;
                List formFuelTypes = ((VehicleFormState) state.getValue()).form.fuelTypes;
                // The form's fuel types are kept only when non-null and non-empty; otherwise the
                // vehicle's list is used, which may itself be null.
                boolean hasFormFuelTypes = !(formFuelTypes == null || formFuelTypes.isEmpty());
                fuelTypes = hasFormFuelTypes ? ((VehicleFormState) state.getValue()).form.fuelTypes
                        : newVehicle.getFuelTypes();
                brand = newVehicle.getBrand();
                vehicleModel = newVehicle.getModel();
                // A space joins brand and model only when both are non-blank: brand "A" and model
                // "B" give "A B", while a null brand with model "B" gives "B".
                separator = brand != null && !StringsKt.isBlank(brand) && vehicleModel != null
                        && !StringsKt.isBlank(vehicleModel) ? " " : "";
                if (brand == null) {
                    brand = "";
                }
                if (vehicleModel == null) {
                    vehicleModel = "";
                }
            } while (!state.compareAndSet(current,
                    VehicleFormState.copy(formState,
                    VehicleFormBuilder.of(plate, type, model, year, version, versionId, fuelTypes, stateCode, renavam,
                    ownersDocument, brand + separator + vehicleModel,
                    String.valueOf(newVehicle.getHasInsurance())), false, false, null, newVehicle, null, 46)));
        }
        // The list is written in its own compareAndSet loop after the vehicle step, so it is
        // stored even when no vehicle is given.
        if (newList != null) {
            Object value;
            while (!state.compareAndSet(value = state.getValue(),
                    VehicleFormState.copy((VehicleFormState) value, null, false, false, null, null, newList, 31))) {}
        }
    }

    /**
     * Builds a fixed 14-entry map from the form's text, taking brand, brand id and model id from
     * the selected vehicle; those three are null when no vehicle is set.
     */
    public final Map toFormMap() {
        Vehicle mVehicle = this.state.getValue().vehicle;
        VehicleFormBuilder mForm = this.state.getValue().form;
        Pair[] pairs = new Pair[14];
        String registrationPlate = mForm.plate;
        pairs[0] = new Pair<>("registrationPlate", registrationPlate);
        String type = mForm.type;
        pairs[1] = new Pair<>("type", type);
        pairs[2] = new Pair<>("brand", mVehicle != null ? mVehicle.getBrand() : null);
        pairs[3] = new Pair<>("brandId", mVehicle != null ? mVehicle.getBrandId() : null);
        String model = mForm.model;
        pairs[4] = new Pair<>("model", model);
        pairs[5] = new Pair<>("modelId", mVehicle != null ? mVehicle.getModelId() : null);
        String version = mForm.version;
        pairs[6] = new Pair<>("version", version);
        String versionId = mForm.versionId;
        pairs[7] = new Pair<>("versionId", versionId);
        String year = mForm.year;
        pairs[8] = new Pair<>("year", year);
        String renavam = mForm.renavam;
        pairs[9] = new Pair<>("renavam", renavam);
        String stateloc = mForm.state;
        pairs[10] = new Pair<>("state", stateloc);
        String ownersDocument = mForm.ownersDocument;
        pairs[11] = new Pair<>("ownersDocument", ownersDocument);

        List fuelTypes = mForm.fuelTypes;
        // Fuel types are copied into a new list through toList, or mapped to null when the form
        // has none.
        pairs[12] = new Pair<>("fuelTypes",
                fuelTypes != null ? CollectionsKt.toList((Iterable) fuelTypes) : null);
        String hasInsurance = mForm.hasInsurance;
        pairs[13] = new Pair<>("hasInsurance", hasInsurance);
        return MapsKt.mapOf(pairs);
    }

    // Empty form fields fall back to the values of the selected vehicle.
    public final VehicleBody toVehicleBody() {
        Vehicle mVehicle = this.state.getValue().vehicle;
        VehicleFormBuilder mForm = this.state.getValue().form;
        String renavam2 = mForm.renavam;
        String year = mForm.year;
        if (renavam2.length() == 0) {
            renavam2 = mVehicle != null ? mVehicle.getRenavam() : null;
        }
        String state2 = mForm.state;
        if (state2.length() == 0) {
            state2 = mVehicle != null ? mVehicle.getState() : null;
        }
        String ownersDocument2 = mForm.ownersDocument;
        if (ownersDocument2.length() == 0) {
            ownersDocument2 = mVehicle != null ? mVehicle.getOwnersDocument() : null;
        }
        // Brand, brand id and model id always come from the vehicle, never from the form, and are
        // null without a vehicle.
        String brand = mVehicle != null ? mVehicle.getBrand() : null;
        String brandId = mVehicle != null ? mVehicle.getBrandId() : null;
        String model2 = mForm.model;
        if (model2.length() == 0) {
            model2 = mVehicle != null ? mVehicle.getModel() : null;
        }
        String modelId = mVehicle != null ? mVehicle.getModelId() : null;
        String version2 = mForm.version;
        if (version2.length() == 0) {
            version2 = mVehicle != null ? mVehicle.getVersion() : null;
        }
        String versionId2 = mForm.versionId;
        if (versionId2.length() == 0) {
            versionId2 = mVehicle != null ? mVehicle.getVersionId() : null;
        }
        String type2 = mForm.type;
        if (type2.length() == 0) {
            type2 = mVehicle != null ? mVehicle.getType() : null;
        }
        String registrationPlate2 = mForm.plate;
        if (registrationPlate2.length() == 0) {
            registrationPlate2 = mVehicle != null ? mVehicle.getRegistrationPlate() : null;
        }
        VehicleBody mVehicleBody2 = new VehicleBody(renavam2, state2, ownersDocument2, brand, brandId, model2,
                modelId, version2, versionId2, type2, registrationPlate2);
        // An empty year leaves the body's year unset; a non-empty year that is not a number
        // reaches the fallback below.
        Integer parsedYear = StringsKt.toIntOrNull(year);
        // Worked cases: "15" sets 15, "0" or "-3" leave the year unset, and "abc" takes the
        // vehicle's year, which is null when no vehicle is set.
        if (year.length() > 0 && (parsedYear == null || parsedYear > 0)) {
            Integer initValue = StringsKt.toIntOrNull(year);
            if (initValue == null) {
                initValue = mVehicle != null ? mVehicle.getYear() : null;
            }
            mVehicleBody2.setYear(initValue);
        }

        String hasInsurance = mForm.hasInsurance;
        // Only text that parses as true sets TRUE; empty text, "false" or anything else leaves the
        // body's insurance value as constructed.
        if (Boolean.parseBoolean(hasInsurance.length() == 0 ? "false" : hasInsurance)) {
            mVehicleBody2.setHasInsurance(Boolean.TRUE);
        }
        List fuelTypes = mForm.fuelTypes;
        // Only a null form list falls back to the vehicle; an empty form list is kept and yields
        // an empty list of type strings.
        if (fuelTypes == null) {
            fuelTypes = mVehicle != null ? mVehicle.getFuelTypes() : null;
        }
        if (fuelTypes != null) {
            ArrayList<String> fuelTypesStrings = new ArrayList<>();
            // Each FuelType becomes its type string, in list order.
            for (FuelType fuelType : (List<FuelType>) fuelTypes) {
                fuelTypesStrings.add(fuelType.getType());
            }
            mVehicleBody2.setFuelTypes(fuelTypesStrings);
        }
        return mVehicleBody2;
    }

    /**
     * Checks the given form rather than the stored one, but reads requiresOwnersDocument from the
     * current state.
     */
    public final boolean isFormValid(VehicleFormBuilder group) {
        String plate = group.plate;
        String type = group.type;
        String ownersDocument = group.ownersDocument;
        String renavam = group.renavam;
        // A plate needs at least seven characters: a 7-character plate passes and a 6-character
        // one fails.
        boolean z = plate.length() >= 7;
        boolean z2 = type.length() > 0;
        // An empty renavam counts as valid; only non-empty text goes through the check.
        boolean z3 = renavam.length() > 0 ? ValidationUtils.isValidCnh(renavam) : true;
        // When required, the owner's document has to be a valid CPF or CNPJ.
        boolean z4 = !(this.state.getValue().requiresOwnersDocument
                && !ValidationUtils.isValidCpf(ownersDocument) && !ValidationUtils.isValidCnpj(ownersDocument));
        // Logs the validity of each field.
        Log.i("FORM>>", "isValid: plate: " + z + " -> " + plate.length() + "\ntype:" + z2 + " == "
                + type + "\nrenavam:" + z3 + "\nownersDocument:" + z4);
        // All four checks must hold for the form to be valid.
        return z && z2 && z3 && z4;
    }

    /**
     * The field to change is picked by comparing function1 with the field singletons through
     * equals; the matching slot gets s and the other text slots receive their current values.
     */
    public final void updateField(String s, Function1 function1) {
        MutableStateFlow state = this.state;
        // The new form is computed once here, outside the retry loop, so retries reuse it and only
        // recompute validity.
        VehicleFormBuilder copy = VehicleFormBuilder.copy(((VehicleFormState) state.getValue()).form,
                function1.equals(PlateField.INSTANCE) ? s : ((VehicleFormState) state.getValue()).form.plate,
                function1.equals(TypeField.INSTANCE) ? s : ((VehicleFormState) state.getValue()).form.type,
                function1.equals(ModelField.INSTANCE) ? s : ((VehicleFormState) state.getValue()).form.model,
                function1.equals(YearField.INSTANCE) ? s : ((VehicleFormState) state.getValue()).form.year,
                function1.equals(VersionField.INSTANCE) ? s : ((VehicleFormState) state.getValue()).form.version,
                null, null,
                function1.equals(RenavamField.INSTANCE) ? s : ((VehicleFormState) state.getValue()).form.renavam,
                function1.equals(OwnersDocumentField.INSTANCE) ? s
                        : ((VehicleFormState) state.getValue()).form.ownersDocument,
                function1.equals(HasInsuranceField.INSTANCE) ? s
                        : ((VehicleFormState) state.getValue()).form.hasInsurance,
                1248);
        // A state-field update is passed to setRenavam after the form copy below is written;
        // setRenavam then stores the value and recomputes validity.
        Object value;
        VehicleFormState withForm;
        // Each pass places the form on a fresh read and then stores it together with its validity
        // in a single compareAndSet.
        do {
            value = state.getValue();
            withForm = VehicleFormState.copy((VehicleFormState) value, copy, false, false, null, null, null, 62);
        } while (!state.compareAndSet(value,
                VehicleFormState.copy(withForm, null, this.isFormValid(copy), false, null, null, null, 61)));
        if (function1.equals(StateField.INSTANCE)) {
            this.setRenavam(s);
        }
    }

    /**
     * Retries until the copy that carries u is stored on a state nobody else changed in between.
     */
    public final void setLoading(boolean u) {
        MutableStateFlow state;
        Object value;
        VehicleFormState current;
        do {
            state = this.state;
            value = state.getValue();
            current = (VehicleFormState) value;
        } while (!state.compareAndSet(value, VehicleFormState.copy(current, null, false, u, null, null, null, 59)));
    }

    /**
     * Calls setLoading(false), then setLoading(true) when s equals an entry of
     * ownersDocumentStates; an empty s or a null or empty list skips the search.
     */
    public final void setRenavam(String s) {
        this.setLoading(false);
        MutableStateFlow state = this.state;
        List existingValues = ((VehicleFormState) state.getValue()).ownersDocumentStates;
        if (existingValues != null && s.length() > 0 && !((Collection) existingValues).isEmpty()) {
            Iterator iterator = existingValues.iterator();
            while (iterator.hasNext()) {
                if (s.equals((String) iterator.next())) {
                    this.setLoading(true);
                    // The search stops at the first match, so duplicate entries still set the flag
                    // only once.
                    break;
                }
            }
        }
        Object value;
        VehicleFormState current;
        VehicleFormBuilder group2;
        // Writes s into one form slot and stores that form together with its recomputed validity,
        // retrying on a lost compareAndSet.
        do {
            value = state.getValue();
            current = (VehicleFormState) value;
            group2 = VehicleFormBuilder.copy(current.form, null, null, null, null, null, null, s, null, null, null,
                    3967);
        } while (!state.compareAndSet(value,
                VehicleFormState.copy(current, group2, this.isFormValid(group2), false, null, null, null, 60)));
    }
}
