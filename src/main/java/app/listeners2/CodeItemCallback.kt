package app.listeners2

import androidx.appcompat.app.AppCompatActivity

/** The AppCompat activity every screen of the app builds on (through BaseActivity). */
abstract class CodeItemCallback : AppCompatActivity()
