/*
 * Both functions run inside a sequence builder and delegate to walk: walkRoot passes root with an
 * empty deque, while walkChildren calls walk once per entry listed under root, sharing one deque
 * that starts with root.
 */
package app.io.fs

import ow.l0_2
import ow.v
import kotlin.collections.ArrayDeque
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<l0_2>.walkRoot(fileSystem: v, root: l0_2) {
  walk(fileSystem, ArrayDeque(), root, false, true)
}

suspend fun SequenceScope<l0_2>.walkChildren(
  fileSystem: v,
  root: l0_2,
  followSymlinks: Boolean,
) {
  val deque = ArrayDeque<l0_2>()

  deque.addLast(root)

  for (child in fileSystem.list(root)) {
    walk(fileSystem, deque, child, followSymlinks, false)
  }
}
