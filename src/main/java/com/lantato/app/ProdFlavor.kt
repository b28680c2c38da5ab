package com.lantato.app

// The prod flavor needs no extra setup.
fun App.applyProdFlavor() { }
