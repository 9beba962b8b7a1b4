package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Хранит строки сохранения в RecordStore,
 * чтобы они пережили перезапуск игры.
 */
public final class SaveData
{

    /**
     * Имя хранилища записей.
     */
    private static final String STORE_NAME = "TomSave";

    /**
     * Строки сохранения.
     */
    public String[] data = null;

    /**
     * Reads the saved strings into data. When nothing was saved yet, or the store fails, data
     * keeps what it had.
     */
    public final void load()
    {
        RecordStore store = null;
        try
        {
            store = RecordStore.openRecordStore(STORE_NAME, true);
            if (store.getNumRecords() > 0)
            {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                String[] loaded = new String[in.readInt()];
                for (int i = 0; i < loaded.length; i++)
                {
                    loaded[i] = in.readUTF();
                }
                data = loaded;
            }
        }
        catch (Exception e)
        {
            System.out.println("save load error");
            e.printStackTrace();
        }
        close(store);
    }

    /**
     * Writes data as the one record of the store, replacing what was saved before.
     */
    public final void save()
    {
        RecordStore store = null;
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(data.length);
            for (int i = 0; i < data.length; i++)
            {
                out.writeUTF(data[i]);
            }
            byte[] record = bytes.toByteArray();
            store = RecordStore.openRecordStore(STORE_NAME, true);
            if (store.getNumRecords() > 0)
            {
                store.setRecord(1, record, 0, record.length);
            }
            else
            {
                store.addRecord(record, 0, record.length);
            }
        }
        catch (Exception e)
        {
            System.out.println("save error");
            e.printStackTrace();
        }
        close(store);
    }

    private static void close(RecordStore store)
    {
        if (store != null)
        {
            try
            {
                store.closeRecordStore();
            }
            catch (Exception e)
            {
                System.out.println("save close error");
            }
        }
    }
}
