/*
 * Five shadow steps valued 2 to 10, plus WITH_TEXT at -1.
 */
package app.reader.settings

enum class ShadowLevel(var value: Int) {
  LEVEL1(2), LEVEL2(4), LEVEL3(6), LEVEL4(8), LEVEL5(10), WITH_TEXT(-1)
}
