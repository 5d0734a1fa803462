/*
 * Inflates every layout in the generated data-binding mapper's private layout table under the app
 * theme, and checks that each one gives its generated binding class with every public field
 * filled. The table is read by reflection, and its size is pinned, so adding or removing a binding
 * layout changes the expected count of 38.
 */
package rainbow.wind.app

import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    @Test
    fun everyMappedLayoutInflatesToItsBindingWithItsViewsBound() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // INTERNAL_LAYOUT_ID_LOOKUP is static, hence get(null), and its keys are layout resource
        // ids.
        val table = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        assertEquals(38, table.size())
        for (i in 0 until table.size()) {
            val name = context.resources.getResourceEntryName(table.keyAt(i))
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, table.keyAt(i), FrameLayout(context), false)
            assertNotNull(name, binding)
            // Turns the resource entry name into the generated class name, so foo_bar becomes
            // FooBar and FooBarBindingImpl is expected.
            val camel = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            assertEquals("rainbow.wind.app.databinding.${camel}BindingImpl", binding.javaClass.name)
            binding.executePendingBindings()
            // The public view fields sit on the abstract binding class, the Impl's superclass, so
            // a null one means the inflated layout lacks a view that the binding expects.
            binding.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) }.forEach {
                assertNotNull("$name.${it.name}", it.get(binding))
            }
        }
    }
}
