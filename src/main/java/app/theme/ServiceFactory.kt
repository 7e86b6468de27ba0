/*
 * Returns one value per kind: kindOf, fixed at construction, picks the branch that each invoke()
 * runs. Constructing branches build a new object on every call, so two calls never share one state
 * or keystore. Most kinds return Unit or null; kind 7 also flips a shared flag, and kind 25 always
 * throws.
 */
package app.theme

import android.util.Log

import androidx.compose.runtime.mutableStateOf

import br.com.dormerix.zonaazul.model.BalanceRepo

import java.security.KeyStore

import kotlin.text.CharDirectionality

class ServiceFactory(val kindOf : Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // A kind outside 0 to 28 reaches else and silently returns Unit.
        when( kindOf ){
            0 ->{
                return AppDimensions()
            }
            1 ->{
                return AppTypography()
            }
            2 ->{
                return null
            }
            3 ->{
                return Unit
            }
            4 ->{
                return Unit
            }
            5 ->{
                return Unit
            }
            // Kinds 6, 15, 16 and 23 each return a new MutableState<Boolean> that starts at false.
            6 ->{
                return mutableStateOf(false)
            }
            7 ->{
                // Toggles the shared flag on every call, so two calls restore it; the result is
                // Unit, not the new value.
                BalanceRepo.showValue.value = !BalanceRepo.showValue.value
                return Unit
            }
            8 ->{
                return null
            }
            9 ->{
                try {
                    // Failures from getInstance or load are logged and then rethrown to the
                    // caller.
                    return KeyStore.getInstance("AndroidKeyStore").apply {
                        load(null)
                    }
                } catch (e: Exception) {
                    Log.e("CYPHER>>", "Error initializing KeyStore", e)
                    throw e
                }
            }
            10 ->{
                return Unit
            }
            11 ->{
                return Unit
            }
            12 ->{
                return Unit
            }
            13 ->{
                return Unit
            }
            14 ->{
                return Unit
            }
            15 ->{
                return mutableStateOf(false)
            }
            16 ->{
                return mutableStateOf(false)
            }
            17 ->{
                return Unit
            }
            18 ->{
                return Unit
            }
            19 ->{
                return Unit
            }
            20 ->{
                return Unit
            }
            21 ->{
                return Unit
            }
            22 ->{
                return Unit
            }
            23 ->{
                return mutableStateOf(false)
            }
            24 ->{
                return CharDirectionality.entries
            }
            25 ->{
                // Always throws, so kind 25 never yields a value.
                return throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            }
            26, 27 ->{
                // R8 merged two of the Intercom SDK's own lambdas here (on its ConversationReducer,
                // which the SDK keeps internal); nothing in the app builds these kinds.
                return Unit
            }
            28 ->{
                return Unit
            }
            else ->{
                return Unit
            }
        }
    }
}
