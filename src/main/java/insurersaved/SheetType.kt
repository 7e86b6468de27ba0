package insurersaved

/** The bottom sheets of the saved-insurance screen (InsurerSavedActivity.sheetType). */
enum class SheetType { OPTIONS, MONTH, BONUS, PDF_PASSWORD, DELETE }
