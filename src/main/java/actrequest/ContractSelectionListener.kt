package actrequest

import app.listeners.ResultCallback

/**
 * The reconciliation-act request screen that RequestPresenter reports to: the confirmation text
 * through onSuccess, a failure through onError.
 */
interface ContractSelectionListener : ResultCallback
