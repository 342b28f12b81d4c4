package utils

/** What the real-time screen needs to read a car: the chosen adapter's address and whether it can be used. */
object PreRequisites {
    var connectedDevice: String? = null
    var prerequisitesMet = false
}
