package app.mediacodec

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Kind 9 is a Retrofit callback that ignores the reply, for calls whose answer the app doesn't read. The library
 * code R8 merged into this class (kinds 5 and 11 to 23) is kept in CodecHelperLibraryCode.
 */
class CodecHelper(@JvmField val kind: Int) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, e: Throwable) = Unit
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) = Unit

}
