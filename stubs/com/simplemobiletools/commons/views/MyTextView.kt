// Stand-in for Simple Mobile Tools commons' MyTextView: a plain text view.
package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MyTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
