// Stand-in for Simple Mobile Tools commons' MyTextViewTab: a plain text view for tab titles.
package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MyTextViewTab(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
