package plate

/**
 * A transit plate has the shape of the short Kazakh form: two digits, a space and three Latin letters, then the
 * two-digit region, fed by the screen's keypads; the same input serves it.
 */
typealias TransitPlateInputView = KazakhPlateInputView
