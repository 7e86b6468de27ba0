package app.vehicle.edit

import app.vehicle.viewmodel.VehicleFormBuilder

// Reference to the form's "year" property.
val YearPropertyReference = VehicleFormBuilder::year
