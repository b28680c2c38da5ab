/*
 * Checks field refusals through two interactors. FieldValidatorInteractor, built on the shared
 * test context's resources, throws a ValidationException that names the field and carries the
 * message. NameFieldInteractor instead returns a ValidationState and picks a free numbered name.
 */
package com.lantato.app.domain

import com.lantato.app.domain.NameFieldInteractor.ValidationState
import com.lantato.data.exception.ValidationException
import com.lantato.data.exception.ValidationException.Field
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-up and profile fields, and the names given to scores and recordings. */
@RunWith(RobolectricTestRunner::class)
class FieldValidationTest {
    private val validator = FieldValidatorInteractor(ResourceInteractor(context))

    /**
     * Requires a ValidationException and pairs its field with its message, so one assertEquals
     * covers both.
     */
    private fun refusal(check: () -> Unit) = assertThrows(ValidationException::class.java, check).let { it.field to it.message }

    @Test
    fun signUpRefusesEmptyFieldsAndAConfirmationThatDiffers() {
        val empty = "This field is empty"
        assertEquals(Field.EMAIL to empty, refusal { validator.validateEmail("") })
        assertEquals(Field.PASSWORD to empty, refusal { validator.validatePassword("") })
        assertEquals(Field.CONFIRM_PASSWORD to empty, refusal { validator.validatePasswordConfirmation("secret1", "") })
        assertEquals(Field.CONFIRM_PASSWORD to "The passwords do not match", refusal { validator.validatePasswordConfirmation("secret1", "secret2") })
        // A matching confirmation must return without throwing; any throw here fails the test.
        validator.validatePasswordConfirmation("secret1", "secret1")
    }

    @Test
    fun aNameMustNotBeBlankOrLongerThan255Characters() {
        val names = NameFieldInteractor()
        assertEquals(ValidationState.BLANK, names.validateName("  "))
        // 255 characters is the inclusive limit: 256 gives MAX_LENGTH, 255 gives VALID.
        assertEquals(ValidationState.MAX_LENGTH, names.validateName("a".repeat(256)))
        assertEquals(ValidationState.VALID, names.validateName("a".repeat(255)))
    }

    @Test
    fun aTakenNameGetsTheNextFreeNumber() {
        val names = NameFieldInteractor()
        assertEquals("Piano (1)", names.uniqueName("Piano", listOf("Piano")))
        // Taken numbers need not be in order: with Piano, (2) and (1) taken, the next free one is
        // (3).
        assertEquals("Piano (3)", names.uniqueName("Piano", listOf("Piano", "Piano (2)", "Piano (1)")))
    }
}
