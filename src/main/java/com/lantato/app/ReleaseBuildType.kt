package com.lantato.app

// The release build type needs no extra setup.
fun App.applyReleaseBuildType() { }
