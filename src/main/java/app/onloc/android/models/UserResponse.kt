/*
 * Wraps exactly one User in a data class, compared by that field.
 */
package app.onloc.android.models

import app.models.User

data class UserResponse(
    val user: User
)
