package activation

/** One-off events of the automatic-activation screens (errors, loaded sheets), emitted on the view model's events flow. */
abstract class ActivationEvent

/** The confirmation sheet for ending the activation arrived and is in the state (LoadActivationLambda kind 0). */
object ActivationSheetLoaded : ActivationEvent()

/** The activation's plan detail arrived and is in the state (LoadActivationLambda kind 1). */
object ActivationDetailLoaded : ActivationEvent()

/** The contract's payment method or vehicles were saved; the reply sheet is in the state (SubmitContractLambda). */
object ContractSubmitted : ActivationEvent()
