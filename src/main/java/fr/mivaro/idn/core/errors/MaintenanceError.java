/*
 * Checked exception carrying a customer-service display flag: true from the no-argument
 * constructor, otherwise read from a JSON error body.
 */
package fr.mivaro.idn.core.errors;

import org.json.JSONObject;

public class MaintenanceError extends Exception {
   public boolean displayCustomerService;

   public MaintenanceError() {
      this.displayCustomerService = true;
   }

   public MaintenanceError(String errorBody) {
      try {
         JSONObject jsonObject = new JSONObject(errorBody);
         // A body like "{}" lacks the key and leaves the flag false; invalid JSON also gives
         // false.
         if (jsonObject.has("display_customer_service")) {
            this.displayCustomerService = jsonObject.getBoolean("display_customer_service");
         }
      } catch (Exception e) {
         this.displayCustomerService = false;
      }
   }
}
