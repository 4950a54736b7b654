/*
 * Exposes DataRepository operations under its own method names, each a one-line delegation that
 * passes its arguments through unchanged and returns what the repository call returns. The
 * repository method each one calls is named differently from the wrapper, so read the right-hand
 * side to see what is fetched or sent.
 */
package app.remote2

import app.data.repository.DataRepository
import com.garvenor.dornet.data.api.model.ongoing.Customer
import com.garvenor.dornet.data.api.model.ongoing.Invoice

class ClientRepositoryFacade(private val repository: DataRepository) {
    fun logout() = this.repository.clearSession()

    fun fetchProfile() = this.repository.fetchAppConfig()
    fun fetchOrders(token: String, page: Int) = this.repository.getUnconfirmed(token, page)
    fun fetchCustomerInvoices(token: String, page: Int) = this.repository.getCompany(token, page)
    fun fetchSettings(token: String) = this.repository.getUser(token)
    fun fetchReviews(token: String, page: Int) = this.repository.getVehicleGroups(token, page)
    /**
     * The page number and the invoice both go to submitInvoice as given, and nothing here checks
     * them first.
     */
    fun updateInvoice(token: String, page: Int, invoice: Invoice) = this.repository.submitInvoice(token, page, invoice)
    fun findCustomers(token: String, page: Int, pageSize: Int, customer: Customer) = this.repository.sendCustomer(token, page, pageSize, customer)

}
