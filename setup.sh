#!/usr/bin/env bash
# Prepara la carpeta de trabajo work/ y arranca un MariaDB local en 127.0.0.1:3306.
# Cada archivo de C/ se copia a work/ con su nombre de Windows
# (C/VISITANTES/complementos/ip.txt -> work/C:\VISITANTES\complementos\ip.txt).
# Los esquemas de db/ se cargan cuando su base aun no existe, o siempre con --fresh.
# El servidor corre con --skip-grant-tables: las contraseñas del codigo no se comprueban.
set -e
cd "$(dirname "$0")"
mkdir -p work
(cd C && find . -type f) | while read -r f; do
    cp "C/$f" "work/C:$(printf '%s' "${f#.}" | tr / '\\')"
done
# Sustituto de la fuente de codigo de barras del ticket: una TrueType de fonts-dejavu-core.
font=/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf
[ -f "$font" ] || { apt-get update; DEBIAN_FRONTEND=noninteractive apt-get install -y fonts-dejavu-core; }
cp "$font" 'work/C:\VISITANTES\3OF9_NEW.ttf'
command -v mariadbd >/dev/null || { apt-get update; DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server; }
data=$PWD/work/mysql
db="mariadb -h 127.0.0.1 -P 3306 -u root"
if ! $db -e "select 1" >/dev/null 2>&1; then
    [ -d "$data" ] || mariadb-install-db --datadir="$data" --user=root >/dev/null
    mariadbd --datadir="$data" --socket="$data.sock" --port=3306 --bind-address=127.0.0.1 --user=root \
        --skip-grant-tables --local-infile=1 --secure-file-priv="" >"$data.log" 2>&1 &
    for i in $(seq 60); do $db -e "select 1" >/dev/null 2>&1 && break; sleep 1; done
fi
for f in db/*.sql; do
    if [ "$1" = "--fresh" ] || ! $db -e "use $(basename "$f" .sql)" 2>/dev/null; then
        $db < "$f"
    fi
done
