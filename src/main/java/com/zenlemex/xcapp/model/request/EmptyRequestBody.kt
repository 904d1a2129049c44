/*
 * Declares a class with no properties and only a no-argument constructor.
 */
package com.zenlemex.xcapp.model.request

class EmptyRequestBody()
