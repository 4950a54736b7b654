package click

/** What a tap on an option or a dialog button runs. */
typealias ClickAction = () -> Unit
