package enums

/** The four fuel trims and the PID each is read with. */
enum class FuelTrimBank(val pid: String) {
    SHORT_TERM_BANK_1("01 06"), LONG_TERM_BANK_1("01 07"), SHORT_TERM_BANK_2("01 08"), LONG_TERM_BANK_2("01 09")
}
