/*
 * Five scale steps, each holding its number 1 to 5 in a mutable value.
 */
package app.reader.settings

enum class ScaleLevel(var value: Int) {
  LEVEL1(1), LEVEL2(2), LEVEL3(3), LEVEL4(4), LEVEL5(5)
}
