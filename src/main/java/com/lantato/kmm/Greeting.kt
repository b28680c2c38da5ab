/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.lantato.kmm

class Greeting
