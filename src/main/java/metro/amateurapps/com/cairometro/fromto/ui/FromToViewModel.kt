/*
 * ViewModel with no state or members beyond those ViewModel itself provides.
 */
package metro.amateurapps.com.cairometro.fromto.ui

import androidx.lifecycle.ViewModel

class FromToViewModel : ViewModel() {


}
