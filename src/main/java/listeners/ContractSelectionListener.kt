package listeners

/** What the reconciliation-act request reports while a contract is chosen and sent: its errors, logged. */
interface ContractSelectionListener {
    fun logError(error: Any?)
    fun onError(throwable: Throwable?)
}
