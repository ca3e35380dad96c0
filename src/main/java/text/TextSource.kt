package text

/** Stands for an unidentified library text source. */
open class TextSource
