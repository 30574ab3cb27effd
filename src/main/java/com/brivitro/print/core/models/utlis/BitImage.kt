/*
 * Holds a 1-bit image packed row by row, eight pixels per byte with the leftmost pixel in the high
 * bit, and cuts it into small inked tiles with their offsets. cutBitImage drives the work.
 * cutRowBitImage splits the image into horizontal strips at wide blank gaps or at a height limit.
 * cutColumnBitImage rotates each strip by 90 degrees so columns become rows, reuses the row
 * cutter, then rotates back, and removeBothEndsWhiteRow trims each tile. The transforms build a
 * new BitImage and fill its rawBytes directly, while set, unset and inverse change this image in
 * place.
 */
package com.brivitro.print.core.models.utlis

import androidx.annotation.Keep
import kotlin.experimental.and
import kotlin.experimental.or

@Keep
class BitImage {

    /**
     * Cuts already made, keyed by the three cut parameters, so a repeat call with the same values
     * returns the same list object.
     */
    private val cutBitImageMap = HashMap<String, List<Triple<BitImage, Int, Int>>>()
    val width: Int
    val height: Int
    private var rawBytes: ByteArray
    val byteWidth: Int

    constructor(width: Int, height: Int) {
        this.width = width
        this.height = height
        // Every row takes one byte more than width / 8, even when width is a multiple of 8: width
        // 16 gives 3 bytes and width 10 gives 2.
        byteWidth = width / 8 + 1
        rawBytes = ByteArray(byteWidth * height)
    }

    val bytes: ByteArray
        get(){
            // This is the live backing array, not a copy. Every get, set and cut reads through
            // here.
            val r = rawBytes
            return r
        }

    // 区间 [fromIndex, toIndex) 内是否有满足条件的字节
    private fun ByteArray.any(fromIndex: Int, toIndex: Int, predicate: (Byte) -> Boolean): Boolean {
        for (i in fromIndex until toIndex) {
            if (predicate(this[i])) {
                return true
            }
        }
        return false
    }

    /**
     * 增加白行
     *
     * @param row  位置
     * @param line 白行数量
     * @return 加过白行后的 BitImage
     */
    fun addWhiteRow(row: Int = 0, line: Int = 1): BitImage {
        // The new image is line rows taller, and its rawBytes is replaced below with this image's
        // rows plus the blank rows spliced in.
        val image = BitImage(width, height + line)
        // A row at or past the bottom appends the blank rows after the last row.
        if (row >= height) {
            val arrays = bytes.copyOfRange(0, bytes.size)
            val noUsedArray = ByteArray(byteWidth * line)
            for (i in 0 until line * byteWidth) {
                noUsedArray[i] = 0
            }
            image.rawBytes = arrays + noUsedArray
        } else {
            val arrays = bytes.copyOfRange(0, row * byteWidth)
            val noUsedArray = ByteArray(byteWidth * line)
            for (i in 0 until line * byteWidth) {
                noUsedArray[i] = 0
            }
            val newArrays = arrays + noUsedArray
            image.rawBytes = newArrays + bytes.copyOfRange(row * byteWidth, bytes.size)
        }
        return image
    }

    /**
     * 切割图片，先切成行，再基于行图片，切成列图片
     *
     * @param cutRowSize    切割最大高度 bit 单位
     * @param cutColumnSize 切割最大宽度 bit 单位
     * @param whiteSize     连续白色切割空行多少分割
     * @return <BitImage, offsetX, offsetY> eg: <BitImage, 0, 24> <BitImage, 0, 60> ...
     */
    @Synchronized
    fun cutBitImage(cutRowSize: Int = 24, cutColumnSize: Int = 24, whiteSize: Int = 24): List<Triple<BitImage, Int, Int>> {
        // The key is the three numbers joined with ", ", for example "24, 24, 24".
        val key = arrayOf(cutRowSize, cutColumnSize, whiteSize).joinToString()
        cutBitImageMap[key]?.let {
            return it
        }

        val list = ArrayList<Triple<BitImage, Int, Int>>()
        // Each row strip is cut into columns, then each tile loses its blank top and bottom rows.
        // Its y offset is the strip top plus the rows trimmed off, and its x offset comes from the
        // column cut.
        cutRowBitImage(cutRowSize, whiteSize).forEach {
            it.first.cutColumnBitImage(cutColumnSize, whiteSize).forEach { colImage ->
                val rmBothWhiteColPair = colImage.first.removeBothEndsWhiteRow()
                list.add(Triple(rmBothWhiteColPair.first, colImage.second, it.second + rmBothWhiteColPair.second))
            }
        }
        cutBitImageMap[key] = list
        return list
    }

    /**
     * 切分列图片，内部会切割转换行，再最后转换回列
     *
     * @return <BitImage, offsetX> eg: <BitImage, 200> <Image, 220> ...
     */
    fun cutColumnBitImage(cutColumnSize: Int = 24, whiteSize: Int = 24): List<Pair<BitImage, Int>> {
        // rotate90 turns original column x into row x, so cutting rows of the rotated image cuts
        // columns, and each strip's offset is its left column.
        val tmpList = rotate90().cutRowBitImage(cutColumnSize, whiteSize)
        val list = ArrayList<Pair<BitImage, Int>>(tmpList.size)
        tmpList.forEach {
            // An offset that is not a multiple of 16 gets mod blank columns on the left and moves
            // back by mod: offset 37 gives 5 blank columns at offset 32.
            val mod = it.second % 16
            if (mod > 0) {
                val image = it.first.addWhiteRow(0, mod).rotate270()
                list.add(Pair(image, it.second - mod))
            } else {
                // rotate270 undoes rotate90, turning the strip's rows back into columns.
                list.add(Pair(it.first.rotate270(), it.second))
            }
        }
        return list
    }

    /**
     * 切分行图片
     *
     * @return <BitImage, offsetY> eg: <BitImage, 200> <Image, 220> ...
     */
    fun cutRowBitImage(cutRowSize: Int = 24, whiteSize: Int = 24): List<Pair<BitImage, Int>> {
        // whiteCount counts blank rows since the last inked row, newHeight is the height of the
        // open strip (0 when none is open), and top is that strip's first row.
        var whiteCount = 0
        var newHeight = 0
        var top = 0
        val rowList = ArrayList<Pair<BitImage, Int>>()

        // Copies rows [top, top + newHeight) into a new image and records top as its offset;
        // moving top is left to the caller.
        fun createImage() {
            val image = BitImage(width, newHeight)
            val array = ByteArray(byteWidth * newHeight)
            bytes.copyInto(array, 0, top * byteWidth, byteWidth * top + byteWidth * newHeight)
            image.rawBytes = array
            rowList.add(Pair(image, top))
            newHeight = 0
        }

        for (y in 0 until height) {
            // A row counts as inked if any of its bytes, padding included, is nonzero.
            if (bytes.any(y * byteWidth, y * byteWidth + byteWidth, RowInkPredicate)) {
                //有内容
                if (whiteCount != 0) {
                    // With no strip open, the blank rows are dropped and the strip starts here.
                    // Otherwise the gap closes the strip only if byteWidth * whiteCount exceeds
                    // whiteSize, a byte count: with byteWidth 3 and whiteSize 24, a gap of 9 blank
                    // rows (27) splits, but a gap of 8 (24) joins the strip. A whiteSize of 0 or
                    // less never splits on gaps.
                    if (newHeight == 0) {
                        top = y
                    } else if (whiteSize > 0 && byteWidth * whiteCount > whiteSize) {
                        // 白色空行满足连续白色行，再加上有内容的时候
                        createImage()
                        top = y
                    } else {
                        // for 循环累加
                        newHeight += whiteCount
                    }
                    whiteCount = 0
                }
                // A strip already holding cutRowSize rows closes before this row, and a cutRowSize
                // of 0 or less turns this off. Joined gap rows count too, so a 20-row strip plus 8
                // gap rows closes at 28.
                if (cutRowSize in 1..newHeight) {
                    createImage()
                    top = y
                }
                newHeight++
            } else {
                whiteCount++
            }
        }
        // Blank rows after the last inked row are never added, and an image with no ink gives an
        // empty list.
        if (newHeight > 0) {
            createImage()
        }
        return rowList
    }

    operator fun get(x: Int, y: Int): Boolean {
        // x shr 3 picks the byte and (7 - x) and 7 picks the bit, high bit first: x = 10 reads
        // byte 1, bit 5 (mask 0x20).
        val position = y * byteWidth + (x shr 3)
        return bytes[position].toUInt().shr(7 - x and 7) and 1u != 0u
    }

    fun getByteOneSize(int: Int): Int {
        var size = 0
        var value = int
        // Each pass clears the lowest set bit, so the loop runs once per one bit: 0b1011 takes 3
        // passes.
        while (value != 0) {
            value = value and value - 1
            size++
        }
        return size
    }

    fun getBytesOneSize(bytes: ByteArray, fromIndex: Int = 0, toIndex: Int = bytes.size): Int {
        var size = 0
        for (i in fromIndex until toIndex) {
            // Masking with 0xFF keeps a negative byte to its 8 bits, so each byte counts 0 to 8.
            size += getByteOneSize(bytes[i].toInt() and 0xFF)
        }
        return size
    }

    fun inverse() {
        // Flips pixels in place only for x below width, so padding bits keep their values.
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (get(x, y)) {
                    unset(x, y)
                } else {
                    set(x, y)
                }
            }
        }
    }

    fun removeAllWhiteRow(): BitImage {
        val whiteRows = ArrayList<Int>()
        for (i in 0 until height) {
            // Despite the list's name, it collects rows with any nonzero byte; the result keeps
            // only those rows in order, and an image with none gets height 0.
            if (bytes.any(i * byteWidth, i * byteWidth + byteWidth, NonWhiteRowPredicate)) {
                //有内容
                whiteRows.add(i)
            }
        }
        val array = ByteArray(byteWidth * whiteRows.size)
        whiteRows.forEachIndexed { i, row ->
            bytes.copyInto(array, i * byteWidth, row * byteWidth, row * byteWidth + byteWidth)
        }
        val image = BitImage(width, whiteRows.size)
        image.rawBytes = array
        return image
    }

    fun removeBothEndsWhiteColumn(): Pair<BitImage, Int> {
        // The returned count is the number of blank columns removed from the left, since rotate90
        // turns columns into rows.
        val pair = rotate90().removeBothEndsWhiteRow()
        return Pair(pair.first.rotate270(), pair.second)
    }

    /**
     * 将图片两端的白色行，删除
     *
     * 比如有 index 0 1 2 行全是白色行，返回移除一开始的index = 3
     *
     * @return BitImage<BitImage, delta> eg: <BitImage, 0> <Image, 3> ...
     */
    fun removeBothEndsWhiteRow(): Pair<BitImage, Int> {
        var end = 0
        var start = 0
        // Scans up from the bottom for the last inked row, and end is one past it. End stays 0
        // when no row has ink, which yields a zero-height image at offset 0.
        for (i in 0 until height) {
            val rowEnd = byteWidth * (height - i)
            if (bytes.any(rowEnd - byteWidth, rowEnd, TrailingRowPredicate)) {
                end = height - i
                break
            }
        }
        // Example: height 6 with ink only in rows 3 and 4 gives end 5, start 3, a 2-row image and
        // offset 3.
        for (i in 0 until end) {
            if (bytes.any(i * byteWidth, i * byteWidth + byteWidth, LeadingRowPredicate)) {
                start = i
                break
            }
        }
        val image = BitImage(width, end - start)
        image.rawBytes = bytes.copyOfRange(start * byteWidth, end * byteWidth)
        return Pair(image, start)
    }

    fun rotate180(): BitImage {
        val dest = BitImage(width, height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (get(x, y)) {
                    // Index assignment calls set(x, y) with the bracket as x and the right side as
                    // y, so this sets pixel (width - 1 - x, height - 1 - y).
                    dest[width - 1 - x] = height - 1 - y
                }
            }
        }
        return dest
    }

    fun rotate270(): BitImage {
        // Dimensions swap, and pixel (x, y) goes to (y, width - 1 - x), which undoes rotate90.
        val dest = BitImage(height, width)
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (get(x, y)) {
                    dest[y] = width - 1 - x
                }
            }
        }
        return dest
    }

    fun rotate90(): BitImage {
        // Pixel (x, y) goes to (height - 1 - y, x), so original column x becomes row x: in a
        // 3-wide, 2-high image, (0, 0) lands at (1, 0).
        val dest = BitImage(height, width)
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (get(x, y)) {
                    dest[height - 1 - y] = x
                }
            }
        }
        return dest
    }

    operator fun set(x: Int, y: Int) {
        val position = y * byteWidth + (x shr 3)
        // Uses the same byte and bit as get and ORs that bit in, leaving the byte's other seven
        // pixels unchanged.
        bytes[position] = (bytes[position] or (1 shl (7 - x and 7)).toByte())
    }

    override fun toString(): String {
        // "+" marks a set pixel and "-" a clear one, one line per row after a leading newline.
        val sb = StringBuffer("\n")
        for (y in 0 until height) {
            for (x in 0 until width) {
                sb.append(if (get(x, y)) "+" else "-")
            }
            sb.append("\n")
        }
        return sb.toString()
    }

    fun unset(x: Int, y: Int) {
        val position = y * byteWidth + (x shr 3)
        // Clears the pixel's bit by ANDing with the inverted mask.
        bytes[position] = ((1 shl (7 - x and 7)).inv().toByte() and bytes[position])
    }

}
