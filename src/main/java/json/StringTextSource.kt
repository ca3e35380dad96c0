package json

import text.TextSource

/** Stands for an unidentified library text source backed by a string buffer. */
class StringTextSource(val buffer: Buffer) : TextSource() {
    class Buffer(val builder: StringBuilder)
}
