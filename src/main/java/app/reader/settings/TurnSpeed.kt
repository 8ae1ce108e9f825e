/*
 * Five turn speeds from SLOW to FAST, valued 1 through 5.
 */
package app.reader.settings

enum class TurnSpeed(var value: Int) {
  SLOW(1), RELATIVELY_SLOW(2), MIDDLE(3), RELATIVELY_FAST(4), FAST(5)
}
