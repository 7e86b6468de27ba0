package app.vehicle.edit

import app.vehicle.viewmodel.VehicleFormBuilder

// Reference to the form's "year" property.
val YearPropertyCopy = VehicleFormBuilder::year
