package mapping

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import errors.ErrorHelpers
import helpers.ComposeNodeHelper
import imaging.ContextProvider
import okhttp3.HttpUrl
import coil.internal.l_2
import strings.StringUtils2
import xu.n_2
import java.io.File
import java.nio.ByteBuffer

public interface ImageModelMapper<T : Any> {
  public fun map(data: T, platform: ContextProvider): Any?

  public class StringMapper : ImageModelMapper<String> {
    override fun map(data: String, platform: ContextProvider): Any = Uri.parse(data)
  }

  public class UriMapper : ImageModelMapper<Uri> {
    override fun map(data: Uri, platform: ContextProvider): Any? {
      return when {
        l_2.d(data) -> null
        data.scheme in setOf(null, "file") -> {
          val firstSegment = StringUtils2.startsWith(data.path ?: "", '/') && n_2.R(data.pathSegments) != null
          when {
            // With no scheme, the whole Uri string is already a plain path, so "/sdcard/a.png"
            // becomes File("/sdcard/a.png"). With the file scheme, only data.path is used.
            firstSegment && data.scheme != "file" -> File(data.toString())
            firstSegment -> {
              val path = data.path
              if (path != null) File(path) else null
            }
            else -> null
          }
        }
        else -> null
      }
    }
  }

  public class HttpUrlMapper : ImageModelMapper<HttpUrl> {
    override fun map(data: HttpUrl, platform: ContextProvider): Any = data.toString()
  }

  public class ResIdMapper : ImageModelMapper<Int> {
    override fun map(data: Int, platform: ContextProvider): Any? {
      val packageName = platform.context.packageName
      return try {
        val name = platform.context.resources.getResourceEntryName(data)
        // Looking up the entry name checks that the id exists in this app's resources. An unknown
        // id throws NotFoundException and maps to null instead of an unusable Uri.
        if (name != null) Uri.parse("android.resource://$packageName/$data") else null
      } catch (_: Resources.NotFoundException) {
        null
      }
    }
  }

  public class ByteArrayMapper : ImageModelMapper<ByteArray> {
    override fun map(data: ByteArray, platform: ContextProvider): Any = ByteBuffer.wrap(data)
  }

  public class AndroidResourceMapper : ImageModelMapper<Uri> {
    override fun map(data: Uri, platform: ContextProvider): Any? {
      var returned: Any? = null
      if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
      } else if (data.authority != null && !StringUtils2.isBlank(data.authority ?: "")) {
        val pathSegments = data.pathSegments
        if (pathSegments.size == 2) {
          val authority = data.authority ?: ""
          // getResourcesForApplication throws NameNotFoundException when the authority names no
          // installed package, and that is not caught here.
          val resources = platform.context.packageManager.getResourcesForApplication(authority)
          val resId = resources.getIdentifier(pathSegments[1], pathSegments[0], authority)
          if (resId != 0) {
            returned = Uri.parse("android.resource://$authority/$resId")
          } else {
            // A result of 0 from getIdentifier means no such resource. That case goes to
            // ErrorHelpers with the Uri in the message instead of returning null.
            ErrorHelpers.throwIllegalState(ComposeNodeHelper.messageFor(data, "Invalid android.resource URI: "))
          }
        }
      }
      return returned
    }
  }
}
