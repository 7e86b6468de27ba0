package app.vehicle.edit

import app.vehicle.viewmodel.VehicleFormBuilder

// Reference to the form's "type" property.
val TypePropertyReference = VehicleFormBuilder::type
