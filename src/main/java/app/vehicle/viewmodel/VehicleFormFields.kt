/*
 * Singleton readers, one per editable text field of VehicleFormBuilder, each returning that
 * field's value from a form. Being objects, each is one instance whose default equals is identity,
 * so a comparison matches only that same reader, not an equivalent lambda. versionId, fuelTypes
 * and brand have no reader here.
 */
package app.vehicle.viewmodel

/*
 * The fields of the vehicle form as readers of VehicleFormBuilder: VehicleFormViewModel.updateField(value, field)
 * picks the field to change by comparing its argument with these objects.
 */

object PlateField : (VehicleFormBuilder) -> String {
    override fun invoke(form: VehicleFormBuilder) = form.plate
}

object TypeField : (VehicleFormBuilder) -> String {
    override fun invoke(form: VehicleFormBuilder) = form.type
}

object ModelField : (VehicleFormBuilder) -> String {
    override fun invoke(form: VehicleFormBuilder) = form.model
}

object YearField : (VehicleFormBuilder) -> String {
    override fun invoke(form: VehicleFormBuilder) = form.year
}

object VersionField : (VehicleFormBuilder) -> String {
    override fun invoke(form: VehicleFormBuilder) = form.version
}

object StateField : (VehicleFormBuilder) -> String {
    override fun invoke(form: VehicleFormBuilder) = form.state
}

object RenavamField : (VehicleFormBuilder) -> String {
    override fun invoke(form: VehicleFormBuilder) = form.renavam
}

object OwnersDocumentField : (VehicleFormBuilder) -> String {
    override fun invoke(form: VehicleFormBuilder) = form.ownersDocument
}

object HasInsuranceField : (VehicleFormBuilder) -> String {
    override fun invoke(form: VehicleFormBuilder) = form.hasInsurance
}
