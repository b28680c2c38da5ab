package com.lantato.app.presentation.lantato.pages

sealed class PagesListTitle
