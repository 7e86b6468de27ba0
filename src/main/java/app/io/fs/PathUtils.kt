package app.io.fs

import ow.l0_2
import ow.l_2
import ow.p_2

/**
 * A child with a root, or with a non-null g(), replaces this path entirely.
 */
fun l0_2.resolve(child: l0_2, normalize: Boolean): l0_2 {
  if (child.getRootLength() != -1 || child.g() != null) return child

  // Uses this path's separator, else the child's, else the one from l0_2.b.
  val sep = commonSeparatorOf(this) ?: commonSeparatorOf(child) ?: separatorFromString(l0_2.b)!!
  val buffer = l_2()
  buffer.g0(this.a)
  // With an empty base no separator is added, so the result is the child alone.
  if (buffer.b > 0L) buffer.g0(sep)
  buffer.g0(child.a)
  return buffer.normalize(normalize)
}

/** Returns [SLASH] if the path contains one, else [BACKSLASH] if it contains one, else null. */
fun commonSeparatorOf(path: l0_2): p_2? {
  // A slash wins when the path holds both kinds of separator.
  if (p_2.g(path.a, SLASH) != -1) return SLASH
  if (p_2.g(path.a, BACKSLASH) != -1) return BACKSLASH
  return null
}

/**
 * Any other string goes to ow.c_2.l with a message, then yields null.
 */
fun separatorFromString(separator: String): p_2? = when {
  separator == "/" -> SLASH
  separator == "\\" -> BACKSLASH
  else -> null.apply { 
      ow.c_2.l("not a directory separator: $separator") }
}

fun separatorOf(b: Byte): p_2? = when {
  b == '/'.code.toByte() -> SLASH
  b == '\\'.code.toByte() -> BACKSLASH
  else -> null.apply {
      ow.c_2.l("not a directory separator: $b") }
}

/**
 * Reads the rest of this buffer as a path and returns it in canonical form.
 *
 * * All separators are written as the first separator of the path, or the platform's one if the
 * path has none.
 * * Repeated and trailing separators are omitted.
 * * Single dot segments are removed.
 * * When [allowDotDot] is true, a double dot segment removes the segment before it.
 * * A leading double dot is dropped from a path that has a root.
 * * An empty result becomes `.`.
 */
fun l_2.normalize(allowDotDot: Boolean): l0_2 {
  val result = l_2()

  var slash: p_2? = null
  var segmentCount = 0

  // Consume the leading separators, remembering the first one.
  loop@ while (true) {
    when {
      h(0L, SLASH) -> { }
      h(0L, BACKSLASH) -> { }
      else -> break@loop
    }

    val c = readByte()
    if (slash == null) slash = separatorOf(c)
    segmentCount++
  }

  // Two or more leading backslashes make a UNC path like \\server\share.
  val hasRoot = segmentCount >= 2 && slash == BACKSLASH
  when {
    hasRoot -> {
      result.g0(slash!!)
      result.g0(slash!!)
    }
    segmentCount > 0 -> {
      // An absolute path with a single leading separator.
      result.g0(slash!!)
    }
    else -> {
      // No leading separator: take the first one in the path and copy a volume letter like 'C:'.
      val prefixByteCount = v(SLASHES)
      if (slash == null) {
        slash = when {
          prefixByteCount == -1L -> separatorFromString(l0_2.b)
          else -> separatorOf(m(prefixByteCount))
        }
      }
      // Only a letter followed by ':' counts as a volume. When the first separator sits at index
      // 2, as in "C:\x", three bytes are copied.
      if (slash == BACKSLASH && b >= 2L && m(1L) == ':'.code.toByte()) {
        val c = m(0L).toInt().toChar()
        val charUppercase = 'A' <= c && c <= 'Z'
        val charLowercase = 'a' <= c && c <= 'z'
        if (charUppercase || charLowercase) {
          when (prefixByteCount) {
            2L -> result.write(this, 3L) // Copy the volume designator (3 bytes; 'c:\').
            else -> result.write(this, 2L) // Copy the volume designator (2 bytes; 'c:').
          }
        }
      }
    }
  }

  // True when a root or volume prefix was written.
  val containsPathSegments = result.b > 0L

  // Read the remaining segments, ignoring empty and '.' ones.
  val segments = ArrayList<p_2>()
  while (!I()) {
    // -1 means the last segment runs to the end of the buffer.
    val limit = v(SLASHES)
    val segment = when (limit) {
      -1L -> D(b)
      else -> {
        val read = D(limit)
        readByte()
        read
      }
    }
    when (segment) {
      DOT_DOT -> {
        when {
          // A leading dot dot is dropped from a path with a root.
          containsPathSegments && segments.isEmpty() -> { }
          // "a/../b" becomes "b". In a relative path, "../../a" keeps both leading dot dots.
          allowDotDot &&
            (containsPathSegments || segments.isNotEmpty() && segments.last() != DOT_DOT) -> {
            // In "\\server\..\x" the server segment stays.
            if (hasRoot && segments.size == 1) {
              // Keep the server segment of a UNC path.
            } else segments.removeLast()
          }
          else -> segments += segment
        }
      }
      DOT, p_2.d -> Unit // Ignore.
      else -> segments += segment // Add.
    }
  }

  for (i in segments.indices) {
    // Separators go only between segments, so no trailing separator is written.
    if (i > 0) result.g0(slash!!)
    result.g0(segments[i])
  }

  // If the result is empty, it was a relative path '.'.
  if (result.b == 0L) result.g0(DOT)

  return l0_2(result.D(result.b))
}

val SLASH = ow.o_2.c("/")
val BACKSLASH = ow.o_2.c("\\")
val SLASHES = ow.o_2.c("/\\")
val DOT = ow.o_2.c(".")
val DOT_DOT = ow.o_2.c("..")

/** Returns the size of this path's root, or -1 if this path has no root. */
fun l0_2.getRootLength(): Int = when {
  a.d() == 0 -> -1
  a.i(0) == '/'.code.toByte() -> 1
  a.i(0) == '\\'.code.toByte() -> when {
    // "\\server\share" gives the index of the backslash after "server". "\\server" gives its whole
    // length.
    a.d() <= 2 ||
      (a.i(1) != '\\'.code.toByte()) -> 1 // A path like \windows.
    else -> {
      // A UNC path like \\server\windows.
      val uncServerEnd = a.f(BACKSLASH.h(), 2)
      if (uncServerEnd == -1) a.d() else uncServerEnd // UNC path root '\\hostname'.
    }
  }
  // "C:\x" gives 3.
  a.d() > 2 &&
    a.i(1) == ':'.code.toByte() &&
    a.i(2) == '\\'.code.toByte() -> {
      val charLowercase = 'a' <= a.i(0).toInt().toChar() && a.i(0).toInt().toChar() <= 'z'
      val charUppercase = 'A' <= a.i(0).toInt().toChar() && a.i(0).toInt().toChar() <= 'Z'
      if (!charUppercase && !charLowercase) -1 else 3
  }
  else -> -1 // Path does not have a volume letter or leading slash.
}
