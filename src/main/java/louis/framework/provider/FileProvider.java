package louis.framework.provider;

/**
 * The support library's FileProvider under the app's own name.
 */
public class FileProvider extends android.support.v4.content.FileProvider {
}
