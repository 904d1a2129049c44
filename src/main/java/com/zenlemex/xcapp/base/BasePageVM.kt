/*
 * Open, empty subclass of BaseViewModel that page view models can extend.
 */
package com.zenlemex.xcapp.base

import com.zenlemex.base_library.base.BaseViewModel

open class BasePageVM:BaseViewModel(){

}
