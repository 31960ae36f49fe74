// Stand-in for Simple Mobile Tools commons' CustomizationActivity (theme customisation screen; the app never opens it).
package com.simplemobiletools.commons.activities

import android.app.Activity

class CustomizationActivity : Activity()
