CREATE TABLE lesson (id INTEGER, language TEXT, html TEXT);
CREATE TABLE heading (wl TEXT, language TEXT, text TEXT);
CREATE TABLE word (wl TEXT, position INTEGER, language TEXT, text TEXT, audio TEXT);
INSERT INTO lesson VALUES
 (1, 'Italian', '<p>Buongiorno! Mi chiamo Marco. Sono al bar e ordino un caffè.</p>'),
 (1, 'English', '<p>Good morning! My name is Marco. I am at the bar and I order a coffee.</p>'),
 (1, 'Chinese', '<p>早上好！我叫马可。我在咖啡馆点了一杯咖啡。</p>'),
 (1, 'French', '<p>Bonjour ! Je m''appelle Marco. Je suis au bar et je commande un café.</p>'),
 (1, 'German', '<p>Guten Morgen! Ich heiße Marco. Ich bin in der Bar und bestelle einen Kaffee.</p>'),
 (1, 'Portuguese', '<p>Bom dia! Chamo-me Marco. Estou no bar e peço um café.</p>'),
 (1, 'Spanish', '<p>¡Buenos días! Me llamo Marco. Estoy en el bar y pido un café.</p>'),
 (1, 'Dutch', '<p>Goedemorgen! Ik heet Marco. Ik ben in de bar en bestel een koffie.</p>');
INSERT INTO heading VALUES
 ('WL 2', 'Italian', 'Saluti'), ('WL 2', 'English', 'Greetings'), ('WL 2', 'Chinese', '问候'),
 ('WL 2', 'French', 'Salutations'), ('WL 2', 'German', 'Grüße'), ('WL 2', 'Portuguese', 'Saudações'),
 ('WL 2', 'Spanish', 'Saludos'), ('WL 2', 'Dutch', 'Groeten');
INSERT INTO word VALUES
 ('WL 2', 1, 'Italian', 'ciao', 'WL 2.1'), ('WL 2', 2, 'Italian', 'arrivederci', 'WL 2.2'),
 ('WL 2', 1, 'English', 'hello', 'WL 2.1'), ('WL 2', 2, 'English', 'goodbye', 'WL 2.2'),
 ('WL 2', 1, 'Chinese', '你好', 'WL 2.1'), ('WL 2', 2, 'Chinese', '再见', 'WL 2.2'),
 ('WL 2', 1, 'French', 'salut', 'WL 2.1'), ('WL 2', 2, 'French', 'au revoir', 'WL 2.2'),
 ('WL 2', 1, 'German', 'hallo', 'WL 2.1'), ('WL 2', 2, 'German', 'auf Wiedersehen', 'WL 2.2'),
 ('WL 2', 1, 'Portuguese', 'olá', 'WL 2.1'), ('WL 2', 2, 'Portuguese', 'adeus', 'WL 2.2'),
 ('WL 2', 1, 'Spanish', 'hola', 'WL 2.1'), ('WL 2', 2, 'Spanish', 'adiós', 'WL 2.2'),
 ('WL 2', 1, 'Dutch', 'hallo', 'WL 2.1'), ('WL 2', 2, 'Dutch', 'tot ziens', 'WL 2.2');
