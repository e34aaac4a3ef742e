/*
 * Describes one keypad key: a type code plus the text that is shown and, for digits, appended to
 * the PIN.
 */
package net.evroto.applock.widget.passwordisk

class PasswordKey(type: Int, key: String) {
  val type: Int
  val key: String

  init {
    this.type = type
    this.key = key
  }

  /**
   * Only the digit, delete and empty codes are reachable through the public getters; the other
   * constants stay private.
   */
  companion object {
    private const val KEY_TYPE_RESERVED_3 = 3
    private const val KEY_TYPE_RESERVED_4 = 4
    private const val TYPE_DIGIT = 1
    private const val TYPE_DELETE = 2
    private const val TYPE_EMPTY = 5

    val digitType: Int
      get() = TYPE_DIGIT

    val deleteType: Int
      get() = TYPE_DELETE

    val emptyType: Int
      get() = TYPE_EMPTY
  }
}
