/*
 * Route that switches to one navigation bar tab.
 */
package com.lantato.app.presentation.main

import com.lantato.app.presentation.view.menu.NavigationBar

class TabRoute(val tab: NavigationBar.Tab) : MainRoute()
