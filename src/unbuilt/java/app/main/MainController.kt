/*
 * Stores the given Repository in a private field and defines no methods.
 */
package app.main

import app.data.Repository

 class MainController (mainRepository: Repository){
    private val mainRepository = mainRepository;

}
