// The start: runs the app under Robolectric (the host) with the backend replacement, reading the user's
// actions one per line from standard input and printing the screen after each one. See README.md.
package stub.host

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun session() {
        val phone = Phone().start()
        phone.print()
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty() || line.startsWith("#")) continue
            if (line == "quit") break
            val words = line.split(Regex("\\s+"), limit = 3)
            val arg = words.getOrElse(1) { "" }
            try {
                when (words[0]) {
                    "tap" -> phone.tap(arg)
                    "type" -> phone.type(arg, words.getOrElse(2) { "" })
                    "done" -> phone.done(arg)
                    "menu" -> phone.menu(arg)
                    "bottom" -> phone.bottom(arg)
                    "tab" -> phone.tab(arg, words[2].toInt())
                    "page" -> phone.page(arg, words[2].toInt())
                    "row" -> phone.row(arg, words[2].toInt())
                    "refresh" -> phone.pull(arg, false)
                    "more" -> phone.pull(arg, true)
                    "date" -> arg.split("-").map { it.toInt() }.let { phone.date(it[0], it[1], it[2]) }
                    "back" -> phone.back()
                    "wait" -> phone.pass(arg.toLong())
                    "show" -> {}
                    else -> println("actions: tap ID | type ID TEXT | done ID | menu ITEM | bottom ITEM | tab ID N | page ID N | row ID N | refresh ID | more ID | date YYYY-MM-DD | back | wait SECONDS | show | quit")
                }
            } catch (e: Exception) {
                println("!! ${e.javaClass.simpleName}: ${e.message}")
            }
            phone.print()
        }
        phone.stop()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
