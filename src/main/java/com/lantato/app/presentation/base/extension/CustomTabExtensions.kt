package com.lantato.app.presentation.base.extension

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.logging.logWithTag
import com.lantato.core.logging.printException

/**
 * Kept for the process lifetime. Only a non-null result short-circuits later lookups, so a failed
 * search is rerun on every call.
 */
private var cachedPackageName: String? = null

fun Context.createLinkIntent(link: String, title: String? = null) = createChooserIntentForUrl(link, title)

@Suppress("DEPRECATION", "NestedBlockDepth")
private fun Context.createChooserIntentForUrl(link: String, title: String?): Intent? {
  val ourPackageName = packageName
  // Querying with this altered URL keeps this app's own link filters from matching, so the chooser
  // lists only other handlers. Each intent still gets the unaltered link below.
  val sanitizedLink = link.replace("lantato", "lantato-to-avoid-loop-if-default")
  val browserIntent = Intent(Intent.ACTION_VIEW, sanitizedLink.toUri())
  val resolveInfoList = packageManager.queryIntentActivities(browserIntent, 0)
    .filter { it.activityInfo.packageName != ourPackageName }
  val labeledIntents = resolveInfoList.map { resolveInfo ->
    LabeledIntent(
      resolveInfo.activityInfo.packageName,
      resolveInfo.loadLabel(packageManager),
      resolveInfo.iconResource
    ).apply {
      action = Intent.ACTION_VIEW
      setPackage(resolveInfo.activityInfo.packageName)
      setComponent(ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name))
      data = link.toUri()
    }
  }.toMutableList()
  return if (labeledIntents.isNotEmpty()) {
    // The first handler becomes the chooser target and the rest go in as initial intents. Three
    // handlers give one target plus two extras.
    Intent.createChooser(labeledIntents.removeAt(0), title)
      .apply {
        putExtra(Intent.EXTRA_INITIAL_INTENTS, labeledIntents.toTypedArray())
      }
  } else {
    null
  }
}

fun Context.openLink(link: String) {
  try {
    // 1. Determine if the device supports Custom Tabs and which browser it's using.
    val customTabsPackageName = findCustomTabsPackage()
    // Throwing here sends control to the fallback in the catch block.
    if (customTabsPackageName == null || customTabsPackageName == this.packageName) {
      // No Custom Tabs browser, or it would be this app itself: avoid opening ourselves again in a loop.
      throw IllegalStateException("Launching the app in loop with AppLinks ")
    }

    // 2. Set up an intent to open a styled custom tab that refers back to this app.
    CustomTabsIntent.Builder()
      .apply {
        setToolbarColor(contextColor(R.color.color_primary))
        setStartAnimations(
          this@openLink,
          R.anim.slide_from_right,
          R.anim.slide_to_left
        )
        setExitAnimations(
          this@openLink,
          R.anim.slide_from_left,
          R.anim.slide_to_right
        )
      }
      .build()
      .apply {
        // Pinning the package stops the system from routing the link back to this app through its
        // own link filters.
        this.intent.setPackage(customTabsPackageName)
        this.intent.putExtra(
          Intent.EXTRA_REFERRER,
          "android-app://$packageName".toUri()
        )
      }
      .launchUrl(this, link.toUri())
  } catch (e: Exception) {
    // Any launch failure, including no activity found, ends up in the chooser or web-search
    // fallback.
    printException(Log.ERROR, e)

    // 3. Fall back to a chooser of other apps that can open the link, or else a web search for it.
    createLinkIntent(link)
      ?.also { startActivity(it) }
      ?: startActivity(Intent(Intent.ACTION_VIEW, "https://google.com/search?q=${Uri.encode(link)}".toUri()))
  }
}

/**
 * Finds the package name on this device that supports the Custom Tabs service, so we
 * can use the one the user has selected as their "default" browser or if they haven't
 * selected one, a compatible one we found installed.
 */
@Suppress("NestedBlockDepth")
fun Context.findCustomTabsPackage(): String? {
  cachedPackageName?.also { return it }

  val packageManager = packageManager
  val packageNames = mutableListOf<String>()

  // Get default VIEW intent handler then see if it supports custom tabs.
  val activityIntent = Intent(Intent.ACTION_VIEW, "http://www.example.com".toUri())
  val defaultViewHandlerInfo = packageManager.resolveActivity(activityIntent, 0)
  val defaultViewHandlerPackageName = defaultViewHandlerInfo?.let { it.activityInfo.packageName }

  // Get all Apps that resolve a generic url.
  val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0)
  resolvedActivityList.forEach { info ->
    val serviceIntent = Intent().apply {
      action = "android.support.customtabs.action.CustomTabsService"
      setPackage(info.activityInfo.packageName)
    }
    // Check if this package has a service that handles Custom Tabs intent.
    if (packageManager.resolveService(serviceIntent, 0) != null) {
      packageNames.add(info.activityInfo.packageName)
    }
  }

  // Now packageNames has all packages with Custom Tabs implementations.
  if (packageNames.isEmpty()) {
    cachedPackageName = null
  } else if (packageNames.size == 1) {
    cachedPackageName = packageNames[0]
  } else if (!defaultViewHandlerPackageName.isNullOrEmpty() &&
    !hasSpecializedHandler(
        this,
        activityIntent
      ) &&
    defaultViewHandlerPackageName in packageNames
  ) {
    // The default browser is picked only when no app claims this URL with a host-and-path filter.
    cachedPackageName = defaultViewHandlerPackageName
  } else if ("com.android.chrome" in packageNames) {
    // Chrome package names, in a priority order.
    cachedPackageName = "com.android.chrome"
  } else if ("com.chrome.beta" in packageNames) {
    cachedPackageName = "com.chrome.beta"
  } else if ("com.chrome.dev" in packageNames) {
    cachedPackageName = "com.chrome.dev"
  } else if ("com.google.android.apps.chrome" in packageNames) {
    cachedPackageName = "com.google.android.apps.chrome"
  }

  // None of the preferred packages are installed, so the first supporting package in query order
  // is used.
  if (cachedPackageName == null && packageNames.isNotEmpty()) {
    cachedPackageName = packageNames[0]
  }

  return cachedPackageName
}

/**
 * Used to check whether there is a specialized handler for a given intent.
 *
 * @param intent The intent to check with.
 *
 * @return Whether there is a specialized handler for the given intent.
 */
private fun hasSpecializedHandler(context: Context, intent: Intent): Boolean {
  try {
    // Without this flag, resolveInfo.filter is null and no handler would count as specialized.
    val handlers = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
    if (handlers.isEmpty()) {
      return false
    }

    handlers.forEach { resolveInfo ->
      val intentFilter = resolveInfo.filter
      // A filter with both an authority and a path targets specific URLs rather than any web link.
      if (intentFilter != null &&
        intentFilter.countDataAuthorities() != 0 &&
        intentFilter.countDataPaths() != 0 &&
        resolveInfo.activityInfo != null
      ) {
        return true
      }
    }
  } catch (e: RuntimeException) {
    // The failure is logged and treated as no specialized handler.
    logWithTag(Log.ERROR, "CustomTabsHelper", "Runtime exception while getting specialized handlers")
  }
  return false
}

fun Fragment.openLink(link: String) {
  // Does nothing while the fragment is detached from a context.
  this.context?.openLink(link)
}
